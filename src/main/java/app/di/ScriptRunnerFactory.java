package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.scripts.OfflineScriptService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScriptRunnerFactory implements Factory<OfflineScriptService> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public ScriptRunnerFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineScriptService get() {
    return provideScriptRunner(module, sdkProvider.get());
  }

  public static ScriptRunnerFactory create(AppModule module,
      Provider<SdkSessionManager> sdkProvider) {
    return new ScriptRunnerFactory(module, sdkProvider);
  }

  public static OfflineScriptService provideScriptRunner(AppModule instance,
      SdkSessionManager sdk) {
    return instance.getVersionInfo(sdk);
  }
}
