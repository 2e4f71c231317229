/*
 * Turns a UiRulesProcessor into a RestClient.UiRulesListener via SdkProvidersModule.bindRules. The
 * processor is read from its provider on each get().
 */
package app.di4;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rules.UiRulesProcessor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RulesFactory implements Factory<RestClient.UiRulesListener> {
  /**
   * The module on which bindRules is called for every request.
   */
  private final SdkProvidersModule module;

  private final Provider<UiRulesProcessor> rulesProvider;

  public RulesFactory(SdkProvidersModule module, Provider<UiRulesProcessor> rulesProvider) {
    this.module = module;
    this.rulesProvider = rulesProvider;
  }

  public static RulesFactory create(SdkProvidersModule module,
      Provider<UiRulesProcessor> rulesProvider) {
    return new RulesFactory(module, rulesProvider);
  }

  /**
   * The UiRulesProcessor is read from the provider at each get(); the result passes through
   * checkNotNullFromProvides.
   */
  public static RestClient.UiRulesListener provideRules(SdkProvidersModule instance,
      UiRulesProcessor rules) {
    return Preconditions.checkNotNullFromProvides(instance.bindRules(rules));
  }

  @Override
  public RestClient.UiRulesListener get() {
    // Returns the listener from provideRules, which throws NullPointerException rather than
    // returning null.
    return provideRules(module, rulesProvider.get());
  }
}
