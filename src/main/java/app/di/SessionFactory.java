/*
 * Resolves the RestClient on each get and passes it, with the AppModule it holds, to the static
 * proxySdk, so each injection asks the module again for the session.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the ChatSession from AppModule.getSdkSession, using the session manager.
 */
public final class SessionFactory implements Factory<ChatSession> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public SessionFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ChatSession get() {
    return proxySdk(module, sdkProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static SessionFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new SessionFactory(module, sdkProvider);
  }

  public static ChatSession proxySdk(AppModule instance, RestClient sdkSessionManager) {
    // The session is returned without a null check.
    return instance.getSdkSession(sdkSessionManager);
  }
}
