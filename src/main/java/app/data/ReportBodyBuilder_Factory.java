/*
 * Dagger factory for ReportBodyBuilder that keeps providers for FileStore and Gson and passes
 * their values to the constructor through newInstance.
 */
package app.data;

import com.google.gson.Gson;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ReportBodyBuilder_Factory implements Factory<ReportBodyBuilder> {
  private final Provider<FileStore> storeProvider;

  private final Provider<Gson> gsonProvider;

  public ReportBodyBuilder_Factory(Provider<FileStore> storeProvider,
      Provider<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReportBodyBuilder get() {
    // Both providers are asked again on each call, so whether the same FileStore and Gson come
    // back is up to the providers; the ReportBodyBuilder itself is always new.
    return newInstance(storeProvider.get(), gsonProvider.get());
  }

  public static ReportBodyBuilder_Factory create(Provider<FileStore> storeProvider,
      Provider<Gson> gsonProvider) {
    return new ReportBodyBuilder_Factory(storeProvider, gsonProvider);
  }

  public static ReportBodyBuilder newInstance(FileStore storage, Gson gson) {
    return new ReportBodyBuilder(storage, gson);
  }
}
