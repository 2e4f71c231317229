package app.di4;

import app.attachments.AttachmentFailureDao;
import app.attachments.AttachmentFailureRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Wraps the failure DAO in the attachment failure repository.
 */
public final class RepositoryFactory2 implements Factory<AttachmentFailureRepository> {
  private final Provider<AttachmentFailureDao> repositoryProvider;

  public RepositoryFactory2(Provider<AttachmentFailureDao> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AttachmentFailureRepository get() {
    return provideRepositoryImpl(repositoryProvider.get());
  }

  public static RepositoryFactory2 create(Provider<AttachmentFailureDao> repositoryProvider) {
    return new RepositoryFactory2(repositoryProvider);
  }

  /**
   * Static, so no module instance is involved. A null repository throws.
   */
  public static AttachmentFailureRepository provideRepositoryImpl(
      AttachmentFailureDao repository) {
    return Preconditions.checkNotNull(SdkProvidersModule.provideAttachmentRepo(repository));
  }
}
