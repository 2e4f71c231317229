/*
 * Builds NetworkMetricsViewModel objects from a DataAdapter and a Gson instance, with create()
 * wrapping the two providers in a new factory and provideDebugViewModel doing the construction
 * without any provider.
 */
package app.injection.debug;

import com.google.gson.Gson;
import com.zennetec.sdk.DataAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that creates a new NetworkMetricsViewModel on each get(). It resolves the adapter provider
 * first and then the gson provider.
 */
public final class DebugViewModelFactory implements Factory<NetworkMetricsViewModel> {
  private final Provider<DataAdapter> dataAdapterProvider;

  /**
   * Declared with the fully qualified Gson type, which is the same class as the imported Gson that
   * provideDebugViewModel accepts.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  public DebugViewModelFactory(Provider<DataAdapter> dataAdapterProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    this.dataAdapterProvider = dataAdapterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkMetricsViewModel get() {
    return provideDebugViewModel(dataAdapterProvider.get(), gsonProvider.get());
  }

  public static DebugViewModelFactory create(Provider<DataAdapter> dataAdapterProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new DebugViewModelFactory(dataAdapterProvider, gsonProvider);
  }

  /**
   * Forwards both arguments unchanged to the constructor.
   */
  public static NetworkMetricsViewModel provideDebugViewModel(DataAdapter dataAdapter, Gson gson) {
    return new NetworkMetricsViewModel(dataAdapter, gson);
  }
}
