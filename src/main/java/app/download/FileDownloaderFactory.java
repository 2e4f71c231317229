/*
 * Dagger factory for FileDownloader that mirrors its two-argument @Inject constructor. get()
 * resolves the FileDownloader2 and FileStore providers on every call and constructs a new
 * FileDownloader, so any sharing depends on how those providers are scoped.
 */
package app.download;

import com.zennetec.storage.FileStore;

public final class FileDownloaderFactory implements dagger.internal.Factory<FileDownloader> {
  private final dagger.internal.Provider<FileDownloader2> clientProvider;

  private final dagger.internal.Provider<FileStore> storageProvider;

  public FileDownloaderFactory(dagger.internal.Provider<FileDownloader2> clientProvider,
      dagger.internal.Provider<FileStore> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  public static FileDownloaderFactory create(dagger.internal.Provider<FileDownloader2> clientProvider,
      dagger.internal.Provider<FileStore> storageProvider) {
    return new FileDownloaderFactory(clientProvider, storageProvider);
  }

  public static FileDownloader newInstance(FileDownloader2 client,
      FileStore storage) {
    return new FileDownloader(client, storage);
  }

  @Override
  public FileDownloader get() {
    // The client comes first and the storage second, matching the constructor.
    return newInstance(clientProvider.get(), storageProvider.get());
  }
}
