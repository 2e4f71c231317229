/*
 * Supplies a UiRulesProcessor from AppModule.getUiRulesProcessor, using the RestClient resolved
 * from its provider on each get call.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rules.UiRulesProcessor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RulesFactory implements Factory<UiRulesProcessor> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public RulesFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public UiRulesProcessor get() {
    return proxyRules(module, sdkProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RulesFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new RulesFactory(module, sdkProvider);
  }

  public static UiRulesProcessor proxyRules(AppModule instance,
      RestClient sdkSessionManager) {
    // The processor is returned without a null check, so a null from the module reaches the
    // caller.
    return instance.getUiRulesProcessor(sdkSessionManager);
  }
}
