/*
 * Supplies an Integer, the value AppModule.getRecordLimit derives from a RestClient, to the Dagger
 * graph.
 */
package app.di;

import com.zennetec.sdk.RestClient;

public final class IntegerValueFactory implements dagger.internal.Factory<Integer> {
  private final AppModule module;

  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public IntegerValueFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public Integer get() {
    // The RestClient is taken from its provider at call time, not at construction.
    return provideIntegerValue(module, sdkAppProvider.get());
  }

  /**
   * A null from getRecordLimit makes the check throw NullPointerException, so callers never
   * receive null.
   */
  public static Integer provideIntegerValue(AppModule instance, RestClient sdkApp) {
    // The boxed value is passed through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRecordLimit(sdkApp));
  }
}
