package app.di;

import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Provides an analytics String; the providers are passed on unresolved, so the module decides
 * whether and when to read them.
 */
public final class StringAnalyticsFactory implements lw.e_2<String> {
  private final AppModule module;

  private final lw.k<AppseePropertiesRepository> analyticsProvider;

  private final lw.k<ServerPropertiesPreferences> propertiesProvider;

  public StringAnalyticsFactory(AppModule module,
      lw.k<AppseePropertiesRepository> analyticsProvider,
      lw.k<ServerPropertiesPreferences> propertiesProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public String get() {
    // get() hands over the provider objects themselves, not their values; neither dependency is
    // resolved here.
    return provideStringAnalytics(module, analyticsProvider, propertiesProvider);
  }

  public static StringAnalyticsFactory create(AppModule module,
      lw.k<AppseePropertiesRepository> analyticsProvider,
      lw.k<ServerPropertiesPreferences> propertiesProvider) {
    return new StringAnalyticsFactory(module, analyticsProvider, propertiesProvider);
  }

  public static String provideStringAnalytics(AppModule instance,
      oy.b<AppseePropertiesRepository> analytics, oy.b<ServerPropertiesPreferences> properties) {
    // The result is returned without lw.j.f, so whatever resolveAnalyticsId yields reaches the
    // caller directly.
    return instance.resolveAnalyticsId(analytics, properties);
  }
}
