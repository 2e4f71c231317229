/*
 * Supplies a VideoThumbnailStore by passing a FileStore, a String, a ChatSession and an
 * ImageDecodeHelper to the static SdkProvidersModule.provideVideoThumbnailStore. All four
 * providers are read on every get(), in that order, and the values are passed positionally. The
 * provider order must therefore match the module's parameter order. No module instance is kept
 * because the called method is static.
 */
package app.di4;

import app.images.ImageDecodeHelper;
import app.upload.VideoThumbnailStore;
import com.zennetec.sdk.ChatSession;
import com.zennetec.storage.FileStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorageRepositoryFactory implements Factory<VideoThumbnailStore> {
  private final Provider<FileStore> storageProvider;

  /**
   * Supplies the String argument; which String binding backs it is chosen by whoever calls create.
   */
  private final Provider<String> nameProvider;

  private final Provider<ChatSession> sessionProvider;

  private final Provider<ImageDecodeHelper> imageDecodeHelperProvider;

  public StorageRepositoryFactory(Provider<FileStore> storageProvider,
      Provider<String> nameProvider, Provider<ChatSession> sessionProvider,
      Provider<ImageDecodeHelper> imageDecodeHelperProvider) {
    this.storageProvider = storageProvider;
    this.nameProvider = nameProvider;
    this.sessionProvider = sessionProvider;
    this.imageDecodeHelperProvider = imageDecodeHelperProvider;
  }

  public static StorageRepositoryFactory create(Provider<FileStore> storageProvider,
      Provider<String> nameProvider, Provider<ChatSession> sessionProvider,
      Provider<ImageDecodeHelper> imageDecodeHelperProvider) {
    return new StorageRepositoryFactory(storageProvider, nameProvider, sessionProvider, imageDecodeHelperProvider);
  }

  public static VideoThumbnailStore provideStorageRepository(FileStore storage, String name,
      ChatSession session, ImageDecodeHelper imageDecodeHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.provideVideoThumbnailStore(storage, name, session, imageDecodeHelper));
  }

  @Override
  public VideoThumbnailStore get() {
    return provideStorageRepository(storageProvider.get(), nameProvider.get(), sessionProvider.get(), imageDecodeHelperProvider.get());
  }
}
