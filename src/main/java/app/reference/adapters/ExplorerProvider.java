/*
 * Dagger factory for SelectedReferenceListItemViewsAdapterProvider, built the same way as in
 * DocumentsRepositoryProvider. The ThemeColors and analytics tracker go in as unresolved
 * providers, and the MobileCardsPropertyProvider as a value read on each get(). ReportsProvider
 * takes this type as its second part.
 */
package app.reference.adapters;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

import cards.MobileCardsPropertyProvider;

public final class ExplorerProvider implements Factory<SelectedReferenceListItemViewsAdapterProvider> {
  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> configProvider;

  public ExplorerProvider(Provider<ThemeColors> themeColorsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> configProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static ExplorerProvider create(Provider<ThemeColors> themeColorsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> configProvider) {
    return new ExplorerProvider(themeColorsProvider, analyticsProvider, configProvider);
  }

  /**
   * The argument order is colors provider, tracker provider, then config. The three differ in
   * type, so a mix-up is caught at compile time.
   */
  public static SelectedReferenceListItemViewsAdapterProvider newInstance(
      javax.inject.Provider<ThemeColors> themeColors,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics, MobileCardsPropertyProvider config) {
    return new SelectedReferenceListItemViewsAdapterProvider(themeColors, analytics, config);
  }

  @Override
  public SelectedReferenceListItemViewsAdapterProvider get() {
    // Only configProvider.get() runs here, once per call.
    return newInstance(themeColorsProvider, analyticsProvider, configProvider.get());
  }
}
