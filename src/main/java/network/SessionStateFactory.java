package network;

import clock.Clock;

import device.DeviceInfo;

import g70.x;

/**
 * Builds an AdaptiveAuthRestClient from three providers; each get() call resolves all three and
 * returns a new client, so any reuse must come from the providers themselves.
 */
public final class SessionStateFactory implements lw.Factory<AdaptiveAuthRestClient> {
  private final lw.Provider<x.b> configProvider;

  private final lw.Provider<DeviceInfo> storeProvider;

  private final lw.Provider<Clock> clockProvider;

  public SessionStateFactory(lw.Provider<x.b> configProvider,
      lw.Provider<DeviceInfo> storeProvider, lw.Provider<Clock> clockProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  public static SessionStateFactory create(lw.Provider<x.b> configProvider,
      lw.Provider<DeviceInfo> storeProvider, lw.Provider<Clock> clockProvider) {
    return new SessionStateFactory(configProvider, storeProvider, clockProvider);
  }

  public static AdaptiveAuthRestClient newInstance(x.b configProvider, DeviceInfo storeProvider,
      Clock clockProvider) {
    return new AdaptiveAuthRestClient(configProvider, storeProvider, clockProvider);
  }

  @Override
  public AdaptiveAuthRestClient get() {
    // Providers are resolved in constructor order at every call, never cached here.
    return newInstance(configProvider.get(), storeProvider.get(), clockProvider.get());
  }
}
