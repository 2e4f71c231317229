package app.di.factories2;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import cards.MobileCardsPropertyProvider;
import app.sgv.SgvViewFactory;
import app.cache.SgvItemStore;
import app.model.ThemeColors;

/**
 * Builds the map view factory; theme colors and the tracker stay deferred, the rest are resolved
 * eagerly.
 */
public final class AnalyticsFactory implements Factory<SgvViewFactory> {
  private final Provider<ThemeColors> tokenProvider;

  private final Provider<SgvItemStore> sessionProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> clockProvider;

  public AnalyticsFactory(Provider<ThemeColors> tokenProvider,
      Provider<SgvItemStore> sessionProvider, Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> clockProvider) {
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  public static AnalyticsFactory create(Provider<ThemeColors> tokenProvider,
      Provider<SgvItemStore> sessionProvider, Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> clockProvider) {
    return new AnalyticsFactory(tokenProvider, sessionProvider, analyticsProvider, clockProvider);
  }

  /**
   * token and analytics are taken as b, not as plain values, so the generator decides when to read
   * them; order must match provideMapMobileViewGenerator.
   */
  public static SgvViewFactory provideAnalytics(javax.inject.Provider<ThemeColors> token,
      SgvItemStore session, javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      MobileCardsPropertyProvider clock) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapMobileViewGenerator(token, session, analytics, clock));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SgvViewFactory get() {
    // Theme colors and the analytics tracker are handed over as providers, resolved later.
    return provideAnalytics(tokenProvider, sessionProvider.get(), analyticsProvider, clockProvider.get());
  }
}
