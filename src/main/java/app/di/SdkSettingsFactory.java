/*
 * Supplies an EventSubject that the AppModule obtains from a RestClient, which is fetched from its
 * provider on every get() call.
 */
package app.di;

import com.zennetec.sdk.EventSubject;
import com.zennetec.sdk.RestClient;

public final class SdkSettingsFactory implements dagger.internal.Factory<EventSubject> {
  private final AppModule module;

  /**
   * Provider kept so the RestClient is resolved only on demand.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public SdkSettingsFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public EventSubject get() {
    // Each call asks the module again; reuse of one subject across callers depends on AppModule.
    return provideSdkSettings(module, sdkAppProvider.get());
  }

  public static SdkSettingsFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new SdkSettingsFactory(module, sdkAppProvider);
  }

  /**
   * A null from getEventSubject throws NullPointerException here.
   */
  public static EventSubject provideSdkSettings(AppModule instance, RestClient sdkApp) {
    // The event subject passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getEventSubject(sdkApp));
  }
}
