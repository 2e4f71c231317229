/*
 * Supplies a BannerTypeResolver built by SessionModule.provideBannerTypeResolver from an
 * AccessStateRepository and an AppRefreshHandler. get() resolves both providers on each call and
 * passes them through newInstance(), which null-checks the module's result. create() and the
 * constructor only store the providers.
 */
package app.session;

import app.auth.zerotrust.AppRefreshHandler;
import app.auth.zerotrust.BannerTypeResolver;
import app.access.AccessStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger provider class resolving {@code BannerTypeResolver}
 * dependencies from Dagger.
 */
public final class SessionRepositoryFactory implements Factory<BannerTypeResolver> {
  private final Provider<AccessStateRepository> accessStateRepository;
  private final Provider<AppRefreshHandler> appRefreshHandler;

  public SessionRepositoryFactory(
      Provider<AccessStateRepository> accessStateRepository, Provider<AppRefreshHandler> appRefreshHandler) {
    this.accessStateRepository = accessStateRepository;
    this.appRefreshHandler = appRefreshHandler;
  }

  @Override
  public BannerTypeResolver get() {
    // The access state repository is resolved before the refresh handler; the arguments cannot be
    // swapped by mistake, because newInstance takes two distinct types in this order and a swap
    // would not compile.
    return newInstance(accessStateRepository.get(), appRefreshHandler.get());
  }

  public static SessionRepositoryFactory create(
      Provider<AccessStateRepository> accessStateRepository, Provider<AppRefreshHandler> appRefreshHandler) {
    return new SessionRepositoryFactory(accessStateRepository, appRefreshHandler);
  }

  public static BannerTypeResolver newInstance(AccessStateRepository accessStateRepository, AppRefreshHandler appRefreshHandler) {
    // The module output is wrapped in checkNotNullFromProvides, so a null resolver is not returned
    // unchecked.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideBannerTypeResolver(accessStateRepository, appRefreshHandler));
  }
}
