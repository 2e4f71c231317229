/*
 * Supplies SelectedItemsAdapter, another input of AppComponentFactory, wired the same way as the
 * carousel adapter factory. get() resolves only the cards property provider, and the theme-colors
 * and analytics providers reach the adapter unresolved.
 */
package app.custommap;

import app.model.ThemeColors;

import cards.MobileCardsPropertyProvider;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectedItemsAdapterFactory implements Factory<SelectedItemsAdapter> {
  private final Provider<ThemeColors> hostProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> serviceProvider;

  public SelectedItemsAdapterFactory(Provider<ThemeColors> hostProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> serviceProvider) {
    this.hostProvider = hostProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SelectedItemsAdapterFactory create(Provider<ThemeColors> hostProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> serviceProvider) {
    return new SelectedItemsAdapterFactory(hostProvider, analyticsProvider, serviceProvider);
  }

  /**
   * The two javax.inject.Provider parameters take the stored dagger.internal.Provider fields
   * directly, so any call to them is left to the adapter.
   */
  public static SelectedItemsAdapter provide(javax.inject.Provider<ThemeColors> host,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics, MobileCardsPropertyProvider service) {
    return new SelectedItemsAdapter(host, analytics, service);
  }

  @Override
  public SelectedItemsAdapter get() {
    return provide(hostProvider, analyticsProvider, serviceProvider.get());
  }
}
