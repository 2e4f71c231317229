/*
 * Supplies a String resolved by AppModule.resolveAnalyticsId from two repositories. Unlike its
 * siblings it hands the module the providers themselves rather than their values, so the module
 * decides whether and when each repository is fetched.
 */
package app.di;

import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public final class StringAnalyticsFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final dagger.internal.Provider<AppseePropertiesRepository> analyticsProvider;

  private final dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider;

  public StringAnalyticsFactory(AppModule module,
      dagger.internal.Provider<AppseePropertiesRepository> analyticsProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public String get() {
    // No get() is called on either provider here; passing them is allowed because
    // dagger.internal.Provider extends javax.inject.Provider.
    return provideStringAnalytics(module, analyticsProvider, propertiesProvider);
  }

  public static StringAnalyticsFactory create(AppModule module,
      dagger.internal.Provider<AppseePropertiesRepository> analyticsProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new StringAnalyticsFactory(module, analyticsProvider, propertiesProvider);
  }

  /**
   * The parameters are typed as javax.inject.Provider, so any such provider works here, not only
   * the internal kind.
   */
  public static String provideStringAnalytics(AppModule instance,
      javax.inject.Provider<AppseePropertiesRepository> analytics, javax.inject.Provider<ServerPropertiesPreferences> properties) {
    // No null check is applied, so a null id from the module reaches the caller as is.
    return instance.resolveAnalyticsId(analytics, properties);
  }
}
