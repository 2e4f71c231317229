/*
 * Builds ExpiredAttachmentCleaner objects for Dagger. The constructor, which create wraps, keeps
 * seven providers. get resolves every provider once and hands the results to newInstance, which
 * calls the cleaner's constructor in the same argument order. No instance is cached here, so each
 * get call produces a new cleaner. Whether its dependencies are shared depends on the providers
 * passed in.
 */
package app.attachments.failure;

import lifecycle.BackgroundLifecycleObserver;
import app.resources2.AppStartCacheCleaner;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.FileUtils;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<ExpiredAttachmentCleaner> {

  private final dagger.internal.Provider<EnvironmentRepository> repositoryProvider;

  private final dagger.internal.Provider<BackgroundLifecycleObserver> lifecycleObserverProvider;

  private final dagger.internal.Provider<RestClient> sessionProvider;

  private final dagger.internal.Provider<PinSecurityChecker> pinManagerProvider;

  private final dagger.internal.Provider<FileUtils> utilsProvider;

  /**
   * Boxed flag that reaches the cleaner's isDebug argument only after get unboxes it.
   */
  private final dagger.internal.Provider<Boolean> isDebugProvider;

  private final dagger.internal.Provider<AppStartCacheCleaner> appStartCacheCleanerProvider;

  /**
   * Only keeps the providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public RepositoryFactory(
          dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
          dagger.internal.Provider<BackgroundLifecycleObserver> lifecycleObserverProvider,
          dagger.internal.Provider<RestClient> sessionProvider,
          dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
          dagger.internal.Provider<FileUtils> utilsProvider,
          dagger.internal.Provider<Boolean> isDebugProvider,
          dagger.internal.Provider<AppStartCacheCleaner> appStartCacheCleanerProvider) {

    this.repositoryProvider = repositoryProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.sessionProvider = sessionProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.utilsProvider = utilsProvider;
    this.isDebugProvider = isDebugProvider;
    this.appStartCacheCleanerProvider = appStartCacheCleanerProvider;
  }

  /**
   * Returns a new factory over the same seven providers, with no checks or caching beyond the
   * constructor.
   */
  public static RepositoryFactory create(
      dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
          dagger.internal.Provider<BackgroundLifecycleObserver> lifecycleObserverProvider,
          dagger.internal.Provider<RestClient> sessionProvider,
          dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
          dagger.internal.Provider<FileUtils> utilsProvider,
          dagger.internal.Provider<Boolean> isDebugProvider,
          dagger.internal.Provider<AppStartCacheCleaner> appStartCacheCleanerProvider) {
    return new RepositoryFactory(
            repositoryProvider, lifecycleObserverProvider, sessionProvider, pinManagerProvider, utilsProvider, isDebugProvider, appStartCacheCleanerProvider);
  }

  /**
   * Builds a cleaner from values already resolved, so it can be called without any providers. The
   * arguments go to the constructor in the order received.
   */
  public static ExpiredAttachmentCleaner newInstance(
      EnvironmentRepository environmentRepository,
                                                     BackgroundLifecycleObserver lifecycleObserver,
                                                     RestClient restClient,
                                                     PinSecurityChecker pinSecurityChecker,
                                                     FileUtils fileUtils,
                                                     boolean isDebug,
                                                     AppStartCacheCleaner appStartCacheCleaner) {
    return new ExpiredAttachmentCleaner(
            environmentRepository,
            lifecycleObserver,
            restClient,
            pinSecurityChecker,
            fileUtils,
            isDebug,
            appStartCacheCleaner);
  }

  /**
   * Calls get on each provider in parameter order. The Boolean from isDebugProvider is unboxed
   * into newInstance's boolean parameter, so a provider that returns null makes this throw
   * NullPointerException before the cleaner is built. An exception from any provider likewise
   * stops construction.
   */
  @Override
  public ExpiredAttachmentCleaner get() {
    return newInstance(
        repositoryProvider.get(),
            lifecycleObserverProvider.get(),
            sessionProvider.get(),
            pinManagerProvider.get(),
            utilsProvider.get(),
            isDebugProvider.get(),
            appStartCacheCleanerProvider.get());
  }
}
