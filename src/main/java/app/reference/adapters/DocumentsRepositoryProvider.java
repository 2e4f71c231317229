/*
 * Dagger factory for MultiSelectReferenceListAdapterProvider. get() passes the ThemeColors and
 * analytics-tracker providers along unresolved and resolves only the MobileCardsPropertyProvider.
 * The built object therefore fetches colors and the tracker itself when it needs them.
 * ReportsProvider takes this type as its first part.
 */
package app.reference.adapters;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

import cards.MobileCardsPropertyProvider;

public final class DocumentsRepositoryProvider implements Factory<MultiSelectReferenceListAdapterProvider> {
  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> configProvider;

  public DocumentsRepositoryProvider(Provider<ThemeColors> themeColorsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> configProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static DocumentsRepositoryProvider create(Provider<ThemeColors> themeColorsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> configProvider) {
    return new DocumentsRepositoryProvider(themeColorsProvider, analyticsProvider, configProvider);
  }

  /**
   * Two javax.inject.Provider parameters receive the dagger.internal.Provider fields directly,
   * which compiles because the Dagger type extends the javax one.
   */
  public static MultiSelectReferenceListAdapterProvider newInstance(
      javax.inject.Provider<ThemeColors> themeColors,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics, MobileCardsPropertyProvider config) {
    return new MultiSelectReferenceListAdapterProvider(themeColors, analytics, config);
  }

  @Override
  public MultiSelectReferenceListAdapterProvider get() {
    // Only configProvider is called here, so a failure from it means no object is built.
    return newInstance(themeColorsProvider, analyticsProvider, configProvider.get());
  }
}
