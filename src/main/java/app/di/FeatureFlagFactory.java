package app.di;

import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public FeatureFlagFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public Boolean get() {
    return provideFeatureFlag(module, sdkProvider.get());
  }

  public static FeatureFlagFactory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new FeatureFlagFactory(module, sdkProvider);
  }

  // The boxed value must be non-null; checkNotNullFromProvides throws if the module returns null.
  public static Boolean provideFeatureFlag(AppModule instance, SdkSessionManager sdk) {
    return Preconditions.checkNotNullFromProvides(instance.isNotificationPolicyAccessible(sdk));
  }
}
