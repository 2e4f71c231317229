/*
 * Supplies an EventLogger by passing a freshly resolved RestClient to the module's
 * getAnalyticsEvents, through the static provideEventLogger.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLoggerFactory implements Factory<EventLogger> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public EventLoggerFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(module, sdkProvider.get());
  }

  public static EventLoggerFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new EventLoggerFactory(module, sdkProvider);
  }

  // No checkNotNullFromProvides wraps this call, unlike several other factories here, so a null
  // logger from the module reaches the caller.
  public static EventLogger provideEventLogger(AppModule instance, RestClient sdk) {
    return instance.getAnalyticsEvents(sdk);
  }
}
