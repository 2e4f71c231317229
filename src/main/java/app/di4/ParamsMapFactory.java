/*
 * Supplies a Map<String, Object> that SdkProvidersModule.buildClientInfo builds from an
 * AppConstants value read on each get(). The map is returned exactly as the module produced it;
 * this factory neither copies nor wraps it.
 */
package app.di4;

import java.util.Map;

import com.zennetec.sdk.AppConstants;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParamsMapFactory implements Factory<Map<String, Object>> {
  private final SdkProvidersModule module;

  /**
   * The AppConstants source, which is the only dependency besides the module.
   */
  private final Provider<AppConstants> appConstantsProvider;

  public ParamsMapFactory(SdkProvidersModule module, Provider<AppConstants> appConstantsProvider) {
    this.module = module;
    this.appConstantsProvider = appConstantsProvider;
  }

  public static ParamsMapFactory create(SdkProvidersModule module,
      Provider<AppConstants> appConstantsProvider) {
    return new ParamsMapFactory(module, appConstantsProvider);
  }

  /**
   * A new map is built from the given params on every call; the result passes through checkNotNullFromProvides.
   */
  public static Map<String, Object> provideParamsMap(SdkProvidersModule instance,
      AppConstants appConstants) {
    return Preconditions.checkNotNullFromProvides(instance.buildClientInfo(appConstants));
  }

  @Override
  public Map<String, Object> get() {
    return provideParamsMap(module, appConstantsProvider.get());
  }
}
