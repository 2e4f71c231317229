package app.di;

import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Preconditions;

/**
 * Has only a static method and implements no Factory interface.
 */
public final class SessionIdFactory {
  public static String proxyProvideSessionId(AppModule module, SdkSessionManager sessionManager) {
    // Returns getAppVersionName and throws if it is null.
    return Preconditions.checkNotNullFromProvides(module.getAppVersionName(sessionManager));
  }
}
