/*
 * Supplies an AlpRepository from the module's getOfflineScriptService, fed with a RestClient that
 * get resolves on each call before delegating to the static provideScriptRunner.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.scripts.AlpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScriptRunnerFactory implements Factory<AlpRepository> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public ScriptRunnerFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AlpRepository get() {
    return provideScriptRunner(module, sdkProvider.get());
  }

  public static ScriptRunnerFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new ScriptRunnerFactory(module, sdkProvider);
  }

  public static AlpRepository provideScriptRunner(AppModule instance,
      RestClient sdk) {
    // No null check is applied, so whatever the module returns, null included, reaches the caller.
    return instance.getOfflineScriptService(sdk);
  }
}
