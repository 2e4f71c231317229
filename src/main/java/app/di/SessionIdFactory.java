/*
 * Holds one static helper that gets a session id String from the module and rejects null with
 * NullPointerException.
 */
package app.di;

import com.zennetec.sdk.RestClient;

import dagger.internal.Preconditions;

public final class SessionIdFactory {
  public static String proxyProvideSessionId(AppModule module, RestClient sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.getSessionIdValue(sessionManager));
  }
}
