/*
 * Produces a ClientScriptManager by handing five values to SdkProvidersModule.provideSyncEngine: a
 * JsWebViewEnvironment, a ServiceGraphApi, a ScriptEnvironmentRepository, a Gson instance and a
 * Looper. The factory keeps only the module and the providers. It builds nothing until get() or
 * the static provideClient is called, and it caches nothing afterwards.
 */
package app.di4;

import android.os.Looper;

import app.veldavex.ClientScriptManager;
import app.network2.ServiceGraphApi;
import com.google.gson.Gson;
import com.zennetec.sdk.scripts.JsWebViewEnvironment;
import com.zennetec.sdk.scripts.ScriptEnvironmentRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ClientScriptManager from five dependencies; each get() pulls a fresh value from every
 * provider.
 */
public final class ClientProviderFactory implements Factory<ClientScriptManager> {
  private final SdkProvidersModule module;

  /**
   * Read first on each get(), because the environment is the first argument to provideSyncEngine.
   */
  private final Provider<JsWebViewEnvironment> jsWebViewEnvironmentProvider;

  private final Provider<ServiceGraphApi> serviceGraphApiProvider;

  private final Provider<ScriptEnvironmentRepository> scriptEnvironmentRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The Looper is the last argument to provideSyncEngine; its thread is whatever the supplying
   * binding gives.
   */
  private final Provider<Looper> looperProvider;

  /**
   * Only stores references; no provider is invoked while the factory is being constructed.
   */
  public ClientProviderFactory(SdkProvidersModule module,
      Provider<JsWebViewEnvironment> jsWebViewEnvironmentProvider, Provider<ServiceGraphApi> serviceGraphApiProvider,
      Provider<ScriptEnvironmentRepository> scriptEnvironmentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Looper> looperProvider) {
    this.module = module;
    this.jsWebViewEnvironmentProvider = jsWebViewEnvironmentProvider;
    this.serviceGraphApiProvider = serviceGraphApiProvider;
    this.scriptEnvironmentRepositoryProvider = scriptEnvironmentRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.looperProvider = looperProvider;
  }

  public static ClientProviderFactory create(SdkProvidersModule module,
      Provider<JsWebViewEnvironment> jsWebViewEnvironmentProvider, Provider<ServiceGraphApi> serviceGraphApiProvider,
      Provider<ScriptEnvironmentRepository> scriptEnvironmentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Looper> looperProvider) {
    return new ClientProviderFactory(module, jsWebViewEnvironmentProvider, serviceGraphApiProvider, scriptEnvironmentRepositoryProvider, gsonProvider, looperProvider);
  }

  /**
   * Static form of the binding, so callers with concrete values can skip the providers; the result
   * of provideSyncEngine passes through checkNotNullFromProvides.
   */
  public static ClientScriptManager provideClient(SdkProvidersModule instance,
      JsWebViewEnvironment jsWebViewEnvironment, ServiceGraphApi service,
      ScriptEnvironmentRepository scriptRepository,
      Gson gson, Looper looper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncEngine(jsWebViewEnvironment, service, scriptRepository, gson, looper));
  }

  @Override
  public ClientScriptManager get() {
    // The providers are read in the order of provideClient's parameters. Reusing the static method
    // keeps the null check in one place.
    return provideClient(module, jsWebViewEnvironmentProvider.get(), serviceGraphApiProvider.get(), scriptEnvironmentRepositoryProvider.get(), gsonProvider.get(), looperProvider.get());
  }
}
