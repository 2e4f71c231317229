package app.injection.debug;

import com.google.gson.f_2;
import com.zennetec.sdk.DataAdapter;

import lw.e_2;
import lw.k;

/**
 * Factory that creates a new NetworkMetricsViewModel on each get(). It resolves the sdk provider
 * first and then the gson provider.
 */
public final class DebugViewModelFactory implements e_2<NetworkMetricsViewModel> {
  private final k<DataAdapter> sdkProvider;

  private final k<com.google.gson.f_2> gsonProvider;

  public DebugViewModelFactory(k<DataAdapter> sdkProvider,
      k<com.google.gson.f_2> gsonProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkMetricsViewModel get() {
    return provideDebugViewModel(sdkProvider.get(), gsonProvider.get());
  }

  public static DebugViewModelFactory create(k<DataAdapter> sdkProvider,
      k<com.google.gson.f_2> gsonProvider) {
    return new DebugViewModelFactory(sdkProvider, gsonProvider);
  }

  /**
   * The static builder takes resolved dependencies, so tests or other graphs can skip the
   * providers.
   */
  public static NetworkMetricsViewModel provideDebugViewModel(DataAdapter sdk, f_2 gson) {
    return new NetworkMetricsViewModel(sdk, gson);
  }
}
