package network;

import device.DeviceInfo;

import retrofit2.Retrofit;

/**
 * Builds an AdaptiveAuthRestClient from two providers; each get() call resolves both and
 * returns a new client, so any reuse must come from the providers themselves.
 */
public final class SessionStateFactory implements dagger.internal.Factory<AdaptiveAuthRestClient> {
  private final dagger.internal.Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final dagger.internal.Provider<DeviceInfo> deviceInfoProvider;

  public SessionStateFactory(dagger.internal.Provider<Retrofit.Builder> retrofitBuilderProvider,
      dagger.internal.Provider<DeviceInfo> deviceInfoProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static SessionStateFactory create(dagger.internal.Provider<Retrofit.Builder> retrofitBuilderProvider,
      dagger.internal.Provider<DeviceInfo> deviceInfoProvider) {
    return new SessionStateFactory(retrofitBuilderProvider, deviceInfoProvider);
  }

  public static AdaptiveAuthRestClient newInstance(Retrofit.Builder retrofitBuilder, DeviceInfo deviceInfo) {
    return new AdaptiveAuthRestClient(retrofitBuilder, deviceInfo);
  }

  @Override
  public AdaptiveAuthRestClient get() {
    // Providers are resolved in constructor order at every call, never cached here.
    return newInstance(retrofitBuilderProvider.get(), deviceInfoProvider.get());
  }
}
