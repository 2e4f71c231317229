package app.download;

import com.zennetec.storage.FileStore;

import okhttp3.OkHttpClient;

/**
 * Each get() resolves the storage and the scheduler and creates a new FileDownloader2.
 */
public final class ApiClientFactory implements dagger.internal.Factory<FileDownloader2> {
  private final dagger.internal.Provider<FileStore> storageProvider;

  private final dagger.internal.Provider<OkHttpClient> schedulerProvider;

  public ApiClientFactory(dagger.internal.Provider<FileStore> storageProvider,
      dagger.internal.Provider<OkHttpClient> schedulerProvider) {
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ApiClientFactory create(dagger.internal.Provider<FileStore> storageProvider,
      dagger.internal.Provider<OkHttpClient> schedulerProvider) {
    return new ApiClientFactory(storageProvider, schedulerProvider);
  }

  public static FileDownloader2 newInstance(FileStore storageProvider,
      OkHttpClient schedulerProvider) {
    return new FileDownloader2(storageProvider, schedulerProvider);
  }

  @Override
  public FileDownloader2 get() {
    return newInstance(storageProvider.get(), schedulerProvider.get());
  }
}
