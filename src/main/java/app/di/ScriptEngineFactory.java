/*
 * Supplies a ScriptSyncController from the module's getScriptSyncController. get fetches a
 * RestClient from its provider on every call and routes it through the static provideScriptEngine.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.scripts.ScriptSyncController;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScriptEngineFactory implements Factory<ScriptSyncController> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public ScriptEngineFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ScriptSyncController get() {
    return provideScriptEngine(module, sdkProvider.get());
  }

  public static ScriptEngineFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new ScriptEngineFactory(module, sdkProvider);
  }

  public static ScriptSyncController provideScriptEngine(AppModule instance, RestClient sdk) {
    // The controller is returned without checkNotNullFromProvides, so a null from the module is
    // handed back unchanged.
    return instance.getScriptSyncController(sdk);
  }
}
