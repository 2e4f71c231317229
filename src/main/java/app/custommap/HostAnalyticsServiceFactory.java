/*
 * Supplies CarouselAdapter, one of the inputs that AppComponentFactory passes to
 * CustomMapViewModel. get() resolves only the cards property provider and hands the theme-colors
 * and analytics providers to the adapter unresolved.
 */
package app.custommap;

import app.model.ThemeColors;

import cards.MobileCardsPropertyProvider;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HostAnalyticsServiceFactory implements Factory<CarouselAdapter> {
  private final Provider<ThemeColors> hostProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> serviceProvider;

  public HostAnalyticsServiceFactory(Provider<ThemeColors> hostProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> serviceProvider) {
    this.hostProvider = hostProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static HostAnalyticsServiceFactory create(Provider<ThemeColors> hostProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> serviceProvider) {
    return new HostAnalyticsServiceFactory(hostProvider, analyticsProvider, serviceProvider);
  }

  /**
   * The first two parameters are javax.inject.Provider types, and the stored
   * dagger.internal.Provider fields are accepted for them as they are. Any call to those providers
   * is therefore left to the adapter, not made here.
   */
  public static CarouselAdapter provide(javax.inject.Provider<ThemeColors> host,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics, MobileCardsPropertyProvider service) {
    return new CarouselAdapter(host, analytics, service);
  }

  @Override
  public CarouselAdapter get() {
    return provide(hostProvider, analyticsProvider, serviceProvider.get());
  }
}
