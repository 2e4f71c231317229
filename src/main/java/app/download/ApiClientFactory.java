/*
 * Dagger factory that supplies FileDownloader2 to the dependency graph. The constructor and
 * create() only keep the FileStore and OkHttpClient providers, and get() goes through the static
 * newInstance, so direct callers and the graph build the downloader the same way.
 */
package app.download;

import com.zennetec.storage.FileStore;

import okhttp3.OkHttpClient;

/**
 * Each get() resolves the file store and the OkHttpClient and creates a new FileDownloader2.
 */
public final class ApiClientFactory implements dagger.internal.Factory<FileDownloader2> {
  private final dagger.internal.Provider<FileStore> fileVaultProvider;

  private final dagger.internal.Provider<OkHttpClient> okHttpClientProvider;

  public ApiClientFactory(dagger.internal.Provider<FileStore> fileVaultProvider,
      dagger.internal.Provider<OkHttpClient> okHttpClientProvider) {
    this.fileVaultProvider = fileVaultProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ApiClientFactory create(dagger.internal.Provider<FileStore> fileVaultProvider,
      dagger.internal.Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiClientFactory(fileVaultProvider, okHttpClientProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the providers; the argument order
   * matches the FileDownloader2 constructor.
   */
  public static FileDownloader2 newInstance(FileStore fileVault,
      OkHttpClient okHttpClient) {
    return new FileDownloader2(fileVault, okHttpClient);
  }

  @Override
  public FileDownloader2 get() {
    return newInstance(fileVaultProvider.get(), okHttpClientProvider.get());
  }
}
