/*
 * Builds OfflineInterceptor for Dagger; get resolves the ChatSession provider and creates a new
 * interceptor through newInstance, which can reach the package-private constructor.
 */
package app.network2;

import com.zennetec.sdk.ChatSession;

public final class OfflineInterceptorFactory implements dagger.internal.Factory<OfflineInterceptor> {
  private final dagger.internal.Provider<ChatSession> sessionProvider;

  public OfflineInterceptorFactory(dagger.internal.Provider<ChatSession> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static OfflineInterceptorFactory create(dagger.internal.Provider<ChatSession> sessionProvider) {
    return new OfflineInterceptorFactory(sessionProvider);
  }

  public static OfflineInterceptor newInstance(ChatSession session) {
    return new OfflineInterceptor(session);
  }

  @Override
  public OfflineInterceptor get() {
    // Each call resolves the session again and returns a separate interceptor.
    return newInstance(sessionProvider.get());
  }
}
