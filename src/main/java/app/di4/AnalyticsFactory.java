package app.di4;

import com.zennetec.sdk.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the analytics tracker; the source argument is passed in but not used by the module
 * method.
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  private final SdkProvidersModule module;

  private final Provider<AppComponent> trackerProvider;

  private final Provider<AnalyticsTracker.Source> sourceProvider;

  public AnalyticsFactory(SdkProvidersModule module, Provider<AppComponent> trackerProvider,
      Provider<AnalyticsTracker.Source> sourceProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(module, trackerProvider.get(), sourceProvider.get());
  }

  public static AnalyticsFactory create(SdkProvidersModule module,
      Provider<AppComponent> trackerProvider, Provider<AnalyticsTracker.Source> sourceProvider) {
    return new AnalyticsFactory(module, trackerProvider, sourceProvider);
  }

  public static AnalyticsTracker provideAnalytics(SdkProvidersModule instance,
      AppComponent tracker, AnalyticsTracker.Source source) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(tracker, source));
  }
}
