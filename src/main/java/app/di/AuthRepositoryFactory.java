/*
 * Supplies the LanviToApi by passing the RestClient taken from sessionProvider on each get to
 * ApiModule.instance.provideApi. It keeps no module field, because it reads the module through
 * that static field.
 */
package app.di;

import app.lanvito.api.LanviToApi;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepositoryFactory implements Factory<LanviToApi> {
  private final Provider<RestClient> sessionProvider;

  public AuthRepositoryFactory(Provider<RestClient> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static AuthRepositoryFactory create(Provider<RestClient> sessionProvider) {
    return new AuthRepositoryFactory(sessionProvider);
  }

  /**
   * No null check, so a null LanviToApi reaches the consumer.
   */
  public static LanviToApi proxyProvideAuthRepository(RestClient session) {
    // ApiModule.instance is read when this runs, so it must be non-null before the first get or
    // this line throws NullPointerException.
    return ApiModule.instance.provideApi(session);
  }

  @Override
  public LanviToApi get() {
    return proxyProvideAuthRepository(sessionProvider.get());
  }
}
