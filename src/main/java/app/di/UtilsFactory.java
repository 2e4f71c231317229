/*
 * Supplies a NetworkConnectivityMonitor from AppModule.getNetworkConnectivityMonitor, using the
 * RestClient resolved from its provider on each get call and routed through the static proxyUtils.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsFactory implements Factory<NetworkConnectivityMonitor> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public UtilsFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    return proxyUtils(module, sdkProvider.get());
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static UtilsFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new UtilsFactory(module, sdkProvider);
  }

  public static NetworkConnectivityMonitor proxyUtils(AppModule instance,
      RestClient sdkSessionManager) {
    // Rejects a null monitor with a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(
      instance.getNetworkConnectivityMonitor(sdkSessionManager));
  }
}
