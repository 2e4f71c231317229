package app.di;

import com.zennetec.mobilesky.database.app.PushNotificationJsonMapper;
import com.zennetec.sdk.SdkSessionManager;

/**
 * Provides PushNotificationJsonMapper through DatabaseModule, not AppModule, with the session
 * manager as input.
 */
public final class LocalDatabaseFactory implements lw.e_2<PushNotificationJsonMapper> {
  private final lw.k<SdkSessionManager> sdkAppProvider;

  public LocalDatabaseFactory(lw.k<SdkSessionManager> sdkAppProvider) {
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public PushNotificationJsonMapper get() {
    return provideLocalDatabase(sdkAppProvider.get());
  }

  public static LocalDatabaseFactory create(lw.k<SdkSessionManager> sdkAppProvider) {
    return new LocalDatabaseFactory(sdkAppProvider);
  }

  public static PushNotificationJsonMapper provideLocalDatabase(SdkSessionManager sdkApp) {
    // Static DatabaseModule call; the mapper passes through lw.j.f before it is returned.
    return lw.j.f(DatabaseModule.getPushNotificationJsonMapper(sdkApp));
  }
}
