/*
 * Supplies DateTimePreferences by passing the RestClient from sessionProvider to
 * AppModule.getDateTimePreferences on every get.
 */
package app.di;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.environment.DateTimePreferences;

public final class SessionRepositoryFactory implements Factory<DateTimePreferences> {
  private final AppModule module;

  private final Provider<RestClient> sessionProvider;

  public SessionRepositoryFactory(AppModule module, Provider<RestClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SessionRepositoryFactory create(AppModule module,
      Provider<RestClient> sessionProvider) {
    return new SessionRepositoryFactory(module, sessionProvider);
  }

  public static DateTimePreferences proxyProvideSessionRepository(AppModule instance,
      RestClient session) {
    // No checkNotNullFromProvides wraps this call, so a null value from the module is handed back
    // as is.
    return instance.getDateTimePreferences(session);
  }

  @Override
  public DateTimePreferences get() {
    return proxyProvideSessionRepository(module, sessionProvider.get());
  }
}
