/*
 * Supplies a FileDownloader from the module's getFileDownloader, given a RestClient that get
 * resolves on each call before delegating to the static provideRouter.
 */
package app.di;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.download.FileDownloader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouterFactory implements Factory<FileDownloader> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public RouterFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FileDownloader get() {
    return provideRouter(module, sdkProvider.get());
  }

  public static RouterFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new RouterFactory(module, sdkProvider);
  }

  public static FileDownloader provideRouter(AppModule instance, RestClient sdk) {
    // No null check is made here, so a null FileDownloader passes through to the caller.
    return instance.getFileDownloader(sdk);
  }
}
