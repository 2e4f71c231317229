/*
 * Supplies a PushNotificationJsonMapper built by a static DatabaseModule method from a RestClient;
 * because that method is static, no module instance is stored.
 */
package app.di;

import com.zennetec.mobilesky.database.app.PushNotificationJsonMapper;
import com.zennetec.sdk.RestClient;

public final class LocalDatabaseFactory implements dagger.internal.Factory<PushNotificationJsonMapper> {
  /**
   * The only state this factory keeps; the client is fetched from it each time get() runs.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public LocalDatabaseFactory(dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public PushNotificationJsonMapper get() {
    return provideLocalDatabase(sdkAppProvider.get());
  }

  public static LocalDatabaseFactory create(dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new LocalDatabaseFactory(sdkAppProvider);
  }

  /**
   * A null mapper makes checkNotNullFromProvides throw NullPointerException instead of reaching
   * the caller.
   */
  public static PushNotificationJsonMapper provideLocalDatabase(RestClient sdkApp) {
    // Static DatabaseModule call; the mapper passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.getPushNotificationJsonMapper(sdkApp));
  }
}
