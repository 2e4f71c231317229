package app.di.factories2;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import lw.e_2;
import lw.j;
import lw.k;
import mobilecards.MobileCardsPropertyProvider;
import oy.b;
import app.sgv.SgvViewFactory;
import app.cache.SgvItemStore;
import theme.ThemeColors;

/**
 * Builds the map view factory; theme colors and the tracker stay deferred, the rest are resolved
 * eagerly.
 */
public final class AnalyticsFactory implements e_2<SgvViewFactory> {
  private final k<ThemeColors> tokenProvider;

  private final k<SgvItemStore> sessionProvider;

  private final k<AppseeAnalyticsTracker> analyticsProvider;

  private final k<MobileCardsPropertyProvider> clockProvider;

  public AnalyticsFactory(k<ThemeColors> tokenProvider,
      k<SgvItemStore> sessionProvider, k<AppseeAnalyticsTracker> analyticsProvider,
      k<MobileCardsPropertyProvider> clockProvider) {
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  public static AnalyticsFactory create(k<ThemeColors> tokenProvider,
      k<SgvItemStore> sessionProvider, k<AppseeAnalyticsTracker> analyticsProvider,
      k<MobileCardsPropertyProvider> clockProvider) {
    return new AnalyticsFactory(tokenProvider, sessionProvider, analyticsProvider, clockProvider);
  }

  /**
   * token and analytics are taken as b, not as plain values, so the generator decides when to read
   * them; order must match provideMapMobileViewGenerator.
   */
  public static SgvViewFactory provideAnalytics(b<ThemeColors> token,
      SgvItemStore session, b<AppseeAnalyticsTracker> analytics,
      MobileCardsPropertyProvider clock) {
    return j.f(IndoorMapModule.INSTANCE.provideMapMobileViewGenerator(token, session, analytics, clock));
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
