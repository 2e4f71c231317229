package app.di4;

import java.util.Map;

import com.zennetec.sdk.AppConstants;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies a map of client info that the module builds from AppConstants.
 */
public final class ParamsMapFactory implements Factory<Map<String, Object>> {
  private final SdkProvidersModule module;

  private final Provider<AppConstants> paramsProvider;

  public ParamsMapFactory(SdkProvidersModule module, Provider<AppConstants> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ParamsMapFactory create(SdkProvidersModule module,
      Provider<AppConstants> paramsProvider) {
    return new ParamsMapFactory(module, paramsProvider);
  }

  /**
   * A new map is built from the given params on every call; the result passes through Factories.f.
   */
  public static Map<String, Object> provideParamsMap(SdkProvidersModule instance,
      AppConstants params) {
    return Preconditions.checkNotNullFromProvides(instance.buildClientInfo(params));
  }

  @Override
  public Map<String, Object> get() {
    return provideParamsMap(module, paramsProvider.get());
  }
}
