/*
 * Supplies an AttachmentFailureRepository by passing an AttachmentFailureDao from its provider to
 * the static SdkProvidersModule.provideAttachmentRepo; the DAO type is the one
 * AttachmentRepositoryFactory produces from the attachments database.
 */
package app.di4;

import app.attachments.AttachmentFailureDao;
import app.attachments.AttachmentFailureRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory2 implements Factory<AttachmentFailureRepository> {
  private final Provider<AttachmentFailureDao> attachmentFailureDaoProvider;

  public RepositoryFactory2(Provider<AttachmentFailureDao> attachmentFailureDaoProvider) {
    this.attachmentFailureDaoProvider = attachmentFailureDaoProvider;
  }

  @Override
  public AttachmentFailureRepository get() {
    return provideRepositoryImpl(attachmentFailureDaoProvider.get());
  }

  public static RepositoryFactory2 create(Provider<AttachmentFailureDao> attachmentFailureDaoProvider) {
    return new RepositoryFactory2(attachmentFailureDaoProvider);
  }

  public static AttachmentFailureRepository provideRepositoryImpl(
      AttachmentFailureDao attachmentFailureDao) {
    // No module instance is needed because provideAttachmentRepo is static; a null repository
    // fails with a NullPointerException from checkNotNull.
    return Preconditions.checkNotNull(SdkProvidersModule.provideAttachmentRepo(attachmentFailureDao));
  }
}
