package app.di;

import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.download.FileDownloader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouterFactory implements Factory<FileDownloader> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public RouterFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FileDownloader get() {
    return provideRouter(module, sdkProvider.get());
  }

  public static RouterFactory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new RouterFactory(module, sdkProvider);
  }

  public static FileDownloader provideRouter(AppModule instance, SdkSessionManager sdk) {
    return instance.getFileDownloader(sdk);
  }
}
