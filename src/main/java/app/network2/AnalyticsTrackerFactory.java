package app.network2;

import com.zennetec.sdk.analytics.AppScopeResolver;

/**
 * Builds a ScopeHeaderInterceptor. The scope resolver is passed as its provider, not as an
 * instance, so it is resolved by the interceptor itself.
 */
public final class AnalyticsTrackerFactory implements lw.e_2<ScopeHeaderInterceptor> {
  private final lw.k<TransactionSourceHeaders> storeProvider;

  private final lw.k<AppScopeResolver> analyticsProvider;

  public AnalyticsTrackerFactory(lw.k<TransactionSourceHeaders> storeProvider,
      lw.k<AppScopeResolver> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsTrackerFactory create(lw.k<TransactionSourceHeaders> storeProvider,
      lw.k<AppScopeResolver> analyticsProvider) {
    return new AnalyticsTrackerFactory(storeProvider, analyticsProvider);
  }

  public static ScopeHeaderInterceptor newInstance(TransactionSourceHeaders store,
      oy.b<AppScopeResolver> analyticsProvider) {
    return new ScopeHeaderInterceptor(store, analyticsProvider);
  }

  @Override
  public ScopeHeaderInterceptor get() {
    // The provider is passed as is, so the resolver is not obtained here.
    return newInstance(storeProvider.get(), analyticsProvider);
  }
}
