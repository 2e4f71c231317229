package app.download;

import com.zennetec.storage.FileStore;

/**
 * Each get() resolves both providers and returns a new downloader.
 */
public final class FileDownloaderFactory implements lw.Factory<FileDownloader> {
  private final lw.Provider<FileDownloader2> clientProvider;

  private final lw.Provider<FileStore> storageProvider;

  public FileDownloaderFactory(lw.Provider<FileDownloader2> clientProvider,
      lw.Provider<FileStore> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  public static FileDownloaderFactory create(lw.Provider<FileDownloader2> clientProvider,
      lw.Provider<FileStore> storageProvider) {
    return new FileDownloaderFactory(clientProvider, storageProvider);
  }

  public static FileDownloader newInstance(FileDownloader2 clientProvider,
      FileStore storageProvider) {
    return new FileDownloader(clientProvider, storageProvider);
  }

  @Override
  public FileDownloader get() {
    return newInstance(clientProvider.get(), storageProvider.get());
  }
}
