package app.attachments.failure;

import app.lifecycle.BackgroundLifecycleObserver;
import app.resources2.AppStartCacheCleaner;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.utils.FileUtils;

import lw.e_2;

/**
 * Assembles an ExpiredAttachmentCleaner from seven providers. Each one is resolved on every get.
 */
public final class RepositoryFactory implements e_2<ExpiredAttachmentCleaner> {

  private final lw.k<EnvironmentRepository> repositoryProvider;

  private final lw.k<BackgroundLifecycleObserver> resolverProvider;

  private final lw.k<SdkSessionManager> sessionProvider;

  private final lw.k<PinSecurityChecker> pinManagerProvider;

  private final lw.k<FileUtils> utilsProvider;

  private final lw.k<Boolean> flagProvider;

  private final lw.k<AppStartCacheCleaner> helperProvider;

  public RepositoryFactory(
          lw.k<EnvironmentRepository> repositoryProvider,
          lw.k<BackgroundLifecycleObserver> resolverProvider,
          lw.k<SdkSessionManager> sessionProvider,
          lw.k<PinSecurityChecker> pinManagerProvider,
          lw.k<FileUtils> utilsProvider,
          lw.k<Boolean> flagProvider,
          lw.k<AppStartCacheCleaner> helperProvider) {

    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.sessionProvider = sessionProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.utilsProvider = utilsProvider;
    this.flagProvider = flagProvider;
    this.helperProvider = helperProvider;
  }

  public static RepositoryFactory create(
      lw.k<EnvironmentRepository> repositoryProvider,
          lw.k<BackgroundLifecycleObserver> resolverProvider,
          lw.k<SdkSessionManager> sessionProvider,
          lw.k<PinSecurityChecker> pinManagerProvider,
          lw.k<FileUtils> utilsProvider,
          lw.k<Boolean> flagProvider,
          lw.k<AppStartCacheCleaner> helperProvider) {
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
                                                     SdkSessionManager sdkConfig,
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
