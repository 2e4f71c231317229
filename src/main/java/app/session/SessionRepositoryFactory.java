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
  private final Provider<AccessStateRepository> sessionToken;
  private final Provider<AppRefreshHandler> session;

  public SessionRepositoryFactory(
      Provider<AccessStateRepository> sessionToken, Provider<AppRefreshHandler> session) {
    this.sessionToken = sessionToken;
    this.session = session;
  }

  @Override
  public BannerTypeResolver get() {
    // Both dependencies are resolved before the module method runs; the AppRefreshHandler comes
    // from its own binding, such as SessionFactory.
    return newInstance(sessionToken.get(), session.get());
  }

  public static SessionRepositoryFactory create(
      Provider<AccessStateRepository> sessionToken, Provider<AppRefreshHandler> session) {
    return new SessionRepositoryFactory(sessionToken, session);
  }

  public static BannerTypeResolver newInstance(AccessStateRepository sessionToken, AppRefreshHandler session) {
    // The module output is wrapped in Preconditions.f, so a null resolver is not returned
    // unchecked.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideBannerTypeResolver(sessionToken, session));
  }
}
