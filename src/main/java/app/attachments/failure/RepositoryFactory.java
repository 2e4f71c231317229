package app.attachments.failure;

import lifecycle.BackgroundLifecycleObserver;
import app.resources2.AppStartCacheCleaner;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.FileUtils;

import dagger.internal.Factory;

/**
 * Assembles an ExpiredAttachmentCleaner from seven providers. Each one is resolved on every get.
 */
public final class RepositoryFactory implements Factory<ExpiredAttachmentCleaner> {

  private final dagger.internal.Provider<EnvironmentRepository> repositoryProvider;

  private final dagger.internal.Provider<BackgroundLifecycleObserver> resolverProvider;

  private final dagger.internal.Provider<RestClient> sessionProvider;

  private final dagger.internal.Provider<PinSecurityChecker> pinManagerProvider;

  private final dagger.internal.Provider<FileUtils> utilsProvider;

  private final dagger.internal.Provider<Boolean> flagProvider;

  private final dagger.internal.Provider<AppStartCacheCleaner> helperProvider;

  public RepositoryFactory(
          dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
          dagger.internal.Provider<BackgroundLifecycleObserver> resolverProvider,
          dagger.internal.Provider<RestClient> sessionProvider,
          dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
          dagger.internal.Provider<FileUtils> utilsProvider,
          dagger.internal.Provider<Boolean> flagProvider,
          dagger.internal.Provider<AppStartCacheCleaner> helperProvider) {

    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.sessionProvider = sessionProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.utilsProvider = utilsProvider;
    this.flagProvider = flagProvider;
    this.helperProvider = helperProvider;
  }

  public static RepositoryFactory create(
      dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
          dagger.internal.Provider<BackgroundLifecycleObserver> resolverProvider,
          dagger.internal.Provider<RestClient> sessionProvider,
          dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
          dagger.internal.Provider<FileUtils> utilsProvider,
          dagger.internal.Provider<Boolean> flagProvider,
          dagger.internal.Provider<AppStartCacheCleaner> helperProvider) {
    return new RepositoryFactory(
            repositoryProvider, resolverProvider, sessionProvider, pinManagerProvider, utilsProvider, flagProvider, helperProvider);
  }

  /**
   * The parameters are passed to the constructor in the same order they are received. Several of
   * their names do not describe their types, so they are matched by type and position, not by
   * name.
   */
  public static ExpiredAttachmentCleaner newInstance(
      EnvironmentRepository environmentRepository,
                                                     BackgroundLifecycleObserver backgroundResolver,
                                                     RestClient sdkConfig,
                                                     PinSecurityChecker currentTime,
                                                     FileUtils minSizeInBytes,
                                                     boolean maxSizeInBytes,
                                                     AppStartCacheCleaner minSpaceLeftIn) {
    return new ExpiredAttachmentCleaner(
            environmentRepository,
            backgroundResolver,
            sdkConfig,
            currentTime,
            minSizeInBytes,
            maxSizeInBytes,
            minSpaceLeftIn);
  }

  @Override
  public ExpiredAttachmentCleaner get() {
    // The order here must match the newInstance signature. Both the PIN checker and the file utils
    // are distinct types, so a swap of the same type would not be caught by the compiler. The
    // Boolean flag is unboxed when passed, so a null value would throw NullPointerException.
    return newInstance(
        repositoryProvider.get(),
            resolverProvider.get(),
            sessionProvider.get(),
            pinManagerProvider.get(),
            utilsProvider.get(),
            flagProvider.get(),
            helperProvider.get());
  }
}
