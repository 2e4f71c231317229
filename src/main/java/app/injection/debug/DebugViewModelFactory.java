package app.injection.debug;

import com.google.gson.Gson;
import com.zennetec.sdk.DataAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that creates a new NetworkMetricsViewModel on each get(). It resolves the sdk provider
 * first and then the gson provider.
 */
public final class DebugViewModelFactory implements Factory<NetworkMetricsViewModel> {
  private final Provider<DataAdapter> sdkProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public DebugViewModelFactory(Provider<DataAdapter> sdkProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkMetricsViewModel get() {
    return provideDebugViewModel(sdkProvider.get(), gsonProvider.get());
  }

  public static DebugViewModelFactory create(Provider<DataAdapter> sdkProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new DebugViewModelFactory(sdkProvider, gsonProvider);
  }

  /**
   * The static builder takes resolved dependencies, so tests or other graphs can skip the
   * providers.
   */
  public static NetworkMetricsViewModel provideDebugViewModel(DataAdapter sdk, Gson gson) {
    return new NetworkMetricsViewModel(sdk, gson);
  }
}
