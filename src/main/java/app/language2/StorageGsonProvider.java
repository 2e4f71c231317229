/*
 * Builds a LanguageBundleStorage from a file store, a Gson instance and a coroutine dispatcher.
 * get() resolves the three providers and newInstance calls the constructor, so each call yields a
 * new storage object.
 */
package app.language2;

import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StorageGsonProvider implements Factory<LanguageBundleStorage> {
  private final Provider<FileStore> storage;

  private final Provider<com.google.gson.Gson> gson;

  private final Provider<CoroutineDispatcher> dispatcher;

  public StorageGsonProvider(Provider<FileStore> storage, Provider<com.google.gson.Gson> gson,
      Provider<CoroutineDispatcher> dispatcher) {
    this.storage = storage;
    this.gson = gson;
    this.dispatcher = dispatcher;
  }

  @Override
  public LanguageBundleStorage get() {
    return newInstance(storage.get(), gson.get(), dispatcher.get());
  }

  public static StorageGsonProvider create(Provider<FileStore> storage,
      Provider<com.google.gson.Gson> gson, Provider<CoroutineDispatcher> dispatcher) {
    return new StorageGsonProvider(storage, gson, dispatcher);
  }

  /**
   * Arguments go straight to the LanguageBundleStorage constructor in this order. The three have
   * distinct types, so a mix-up will not compile.
   */
  public static LanguageBundleStorage newInstance(FileStore storage, com.google.gson.Gson gson,
      CoroutineDispatcher dispatcher) {
    return new LanguageBundleStorage(storage, gson, dispatcher);
  }
}
