package app.download;

import com.zennetec.storage.FileStore;

import z20.a0_2;

/**
 * Each get() resolves the storage and the scheduler and creates a new FileDownloader2.
 */
public final class ApiClientFactory implements lw.Factory<FileDownloader2> {
  private final lw.Provider<FileStore> storageProvider;

  private final lw.Provider<a0_2> schedulerProvider;

  public ApiClientFactory(lw.Provider<FileStore> storageProvider,
      lw.Provider<a0_2> schedulerProvider) {
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ApiClientFactory create(lw.Provider<FileStore> storageProvider,
      lw.Provider<a0_2> schedulerProvider) {
    return new ApiClientFactory(storageProvider, schedulerProvider);
  }

  public static FileDownloader2 newInstance(FileStore storageProvider,
      a0_2 schedulerProvider) {
    return new FileDownloader2(storageProvider, schedulerProvider);
  }

  @Override
  public FileDownloader2 get() {
    return newInstance(storageProvider.get(), schedulerProvider.get());
  }
}
