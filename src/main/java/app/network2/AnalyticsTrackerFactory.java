package app.network2;

import com.zennetec.sdk.analytics.AppScopeResolver;

/**
 * Builds a ScopeHeaderInterceptor. The scope resolver is passed as its provider, not as an
 * instance, so it is resolved by the interceptor itself.
 */
public final class AnalyticsTrackerFactory implements dagger.internal.Factory<ScopeHeaderInterceptor> {
  private final dagger.internal.Provider<TransactionSourceHeaders> storeProvider;

  private final dagger.internal.Provider<AppScopeResolver> analyticsProvider;

  public AnalyticsTrackerFactory(dagger.internal.Provider<TransactionSourceHeaders> storeProvider,
      dagger.internal.Provider<AppScopeResolver> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsTrackerFactory create(dagger.internal.Provider<TransactionSourceHeaders> storeProvider,
      dagger.internal.Provider<AppScopeResolver> analyticsProvider) {
    return new AnalyticsTrackerFactory(storeProvider, analyticsProvider);
  }

  public static ScopeHeaderInterceptor newInstance(TransactionSourceHeaders store,
      javax.inject.Provider<AppScopeResolver> analyticsProvider) {
    return new ScopeHeaderInterceptor(store, analyticsProvider);
  }

  @Override
  public ScopeHeaderInterceptor get() {
    // The provider is passed as is, so the resolver is not obtained here.
    return newInstance(storeProvider.get(), analyticsProvider);
  }
}
