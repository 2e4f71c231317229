/*
 * Builds an SgvViewFactory from theme colors, an item store, an analytics tracker and card
 * properties through IndoorMapModule.INSTANCE.provideMapMobileViewGenerator. The item store and
 * card properties are resolved at each get() call. Theme colors and the tracker are passed on as
 * provider objects, so get() never calls get() on them itself.
 */
package app.di.factories2;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import cards.MobileCardsPropertyProvider;
import app.sgv.SgvViewFactory;
import app.cache.SgvItemStore;
import app.model.ThemeColors;

public final class AnalyticsFactory implements Factory<SgvViewFactory> {
  /**
   * This dagger.internal.Provider is passed where a javax.inject.Provider is expected, which
   * compiles only because the dagger type is a subtype of the javax one.
   */
  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<SgvItemStore> sgvItemStoreProvider;

  /**
   * Like the theme colors provider, it is passed through without being read.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;

  public AnalyticsFactory(Provider<ThemeColors> themeColorsProvider,
      Provider<SgvItemStore> sgvItemStoreProvider, Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.sgvItemStoreProvider = sgvItemStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
  }

  public static AnalyticsFactory create(Provider<ThemeColors> themeColorsProvider,
      Provider<SgvItemStore> sgvItemStoreProvider, Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider) {
    return new AnalyticsFactory(themeColorsProvider, sgvItemStoreProvider, analyticsProvider, mobileCardsPropertyProviderProvider);
  }

  /**
   * themeColors and analytics are taken as providers, not as plain values, so the generator decides when to read
   * them; order must match provideMapMobileViewGenerator.
   */
  public static SgvViewFactory provideAnalytics(javax.inject.Provider<ThemeColors> themeColors,
      SgvItemStore sgvItemStore, javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    // Arguments go to the module in this order: theme colors, item store, analytics, card
    // properties. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapMobileViewGenerator(themeColors, sgvItemStore, analytics, mobileCardsPropertyProvider));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SgvViewFactory get() {
    // Theme colors and the analytics tracker are handed over as providers, resolved later.
    return provideAnalytics(themeColorsProvider, sgvItemStoreProvider.get(), analyticsProvider, mobileCardsPropertyProviderProvider.get());
  }
}
