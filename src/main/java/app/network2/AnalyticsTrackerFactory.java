/*
 * Builds ScopeHeaderInterceptor instances for Dagger from a TransactionSourceHeaders and an
 * AppScopeResolver source. create wraps the two providers, get uses them, and newInstance calls
 * the constructor directly.
 */
package app.network2;

import com.zennetec.sdk.analytics.AppScopeResolver;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory<ScopeHeaderInterceptor> {
  private final dagger.internal.Provider<TransactionSourceHeaders> transactionSourceHelperProvider;

  private final dagger.internal.Provider<AppScopeResolver> appScopeInfoProviderProvider;

  public AnalyticsTrackerFactory(dagger.internal.Provider<TransactionSourceHeaders> transactionSourceHelperProvider,
      dagger.internal.Provider<AppScopeResolver> appScopeInfoProviderProvider) {
    this.transactionSourceHelperProvider = transactionSourceHelperProvider;
    this.appScopeInfoProviderProvider = appScopeInfoProviderProvider;
  }

  public static AnalyticsTrackerFactory create(dagger.internal.Provider<TransactionSourceHeaders> transactionSourceHelperProvider,
      dagger.internal.Provider<AppScopeResolver> appScopeInfoProviderProvider) {
    return new AnalyticsTrackerFactory(transactionSourceHelperProvider, appScopeInfoProviderProvider);
  }

  public static ScopeHeaderInterceptor newInstance(TransactionSourceHeaders transactionSourceHelper,
      javax.inject.Provider<AppScopeResolver> appScopeInfoProvider) {
    return new ScopeHeaderInterceptor(transactionSourceHelper, appScopeInfoProvider);
  }

  @Override
  public ScopeHeaderInterceptor get() {
    // The headers provider is resolved here, but the resolver provider is passed on unresolved, so
    // ScopeHeaderInterceptor decides when an AppScopeResolver is fetched. Each call still returns
    // a new interceptor.
    return newInstance(transactionSourceHelperProvider.get(), appScopeInfoProviderProvider);
  }
}
