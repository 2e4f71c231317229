/*
 * Supplies a Boolean from the module's isNotificationPolicyAccessible, evaluated against a
 * RestClient that get resolves each time. The answer is recomputed on every get and not remembered
 * here.
 */
package app.di;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public FeatureFlagFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public Boolean get() {
    return provideFeatureFlag(module, sdkProvider.get());
  }

  public static FeatureFlagFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new FeatureFlagFactory(module, sdkProvider);
  }

  public static Boolean provideFeatureFlag(AppModule instance, RestClient sdk) {
    // A null answer throws a NullPointerException rather than reaching injection sites that expect
    // a Boolean.
    return Preconditions.checkNotNullFromProvides(instance.isNotificationPolicyAccessible(sdk));
  }
}
