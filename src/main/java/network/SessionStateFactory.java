package network;

import device.DeviceInfo;

import retrofit2.Retrofit;

/**
 * Builds an AdaptiveAuthRestClient from three providers; each get() call resolves all three and
 * returns a new client, so any reuse must come from the providers themselves.
 */
public final class SessionStateFactory implements dagger.internal.Factory<AdaptiveAuthRestClient> {
  private final dagger.internal.Provider<Retrofit.Builder> configProvider;

  private final dagger.internal.Provider<DeviceInfo> storeProvider;

  public SessionStateFactory(dagger.internal.Provider<Retrofit.Builder> configProvider,
      dagger.internal.Provider<DeviceInfo> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  public static SessionStateFactory create(dagger.internal.Provider<Retrofit.Builder> configProvider,
      dagger.internal.Provider<DeviceInfo> storeProvider) {
    return new SessionStateFactory(configProvider, storeProvider);
  }

  public static AdaptiveAuthRestClient newInstance(Retrofit.Builder configProvider, DeviceInfo storeProvider) {
    return new AdaptiveAuthRestClient(configProvider, storeProvider);
  }

  @Override
  public AdaptiveAuthRestClient get() {
    // Providers are resolved in constructor order at every call, never cached here.
    return newInstance(configProvider.get(), storeProvider.get());
  }
}
