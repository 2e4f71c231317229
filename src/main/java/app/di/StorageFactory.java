/*
 * Supplies a FileStore from AppModule.getStorage; it resolves the RestClient provider on every get
 * and passes the client through the static proxyStorage.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageFactory implements Factory<FileStore> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public StorageFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FileStore get() {
    return proxyStorage(module, sdkProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments.
   */
  public static StorageFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new StorageFactory(module, sdkProvider);
  }

  public static FileStore proxyStorage(AppModule instance, RestClient sdkSessionManager) {
    // checkNotNullFromProvides turns a null FileStore into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getStorage(sdkSessionManager));
  }
}
