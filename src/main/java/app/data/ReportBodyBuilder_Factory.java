package app.data;

import com.google.gson.Gson;
import com.zennetec.storage.FileStore;

import lw.e_2;

import lw.k;

/**
 * Builds a ReportBodyBuilder from a store provider and a Gson provider each time get() is called.
 */
public final class ReportBodyBuilder_Factory implements e_2<ReportBodyBuilder> {
  private final k<FileStore> storeProvider;

  private final k<Gson> gsonProvider;

  public ReportBodyBuilder_Factory(k<FileStore> storeProvider,
      k<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReportBodyBuilder get() {
    // Each get() creates a new builder with values freshly read from the providers.
    return newInstance(storeProvider.get(), gsonProvider.get());
  }

  public static ReportBodyBuilder_Factory create(k<FileStore> storeProvider,
      k<Gson> gsonProvider) {
    return new ReportBodyBuilder_Factory(storeProvider, gsonProvider);
  }

  /**
   * The arguments are in storage-then-gson order, matching the constructor.
   */
  public static ReportBodyBuilder newInstance(FileStore storage, Gson gson) {
    return new ReportBodyBuilder(storage, gson);
  }
}
