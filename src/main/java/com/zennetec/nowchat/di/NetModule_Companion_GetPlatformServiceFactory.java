/*
 * Supplies the PlatformService REST interface. The companion calls Retrofit.create on the injected
 * Retrofit, which returns a proxy that turns interface methods into HTTP calls.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.PlatformService;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_Companion_GetPlatformServiceFactory implements Factory<PlatformService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_Companion_GetPlatformServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlatformService get() {
    // Each get resolves a Retrofit and creates a new proxy from it.
    return getPlatformService(retrofitProvider.get());
  }

  public static NetModule_Companion_GetPlatformServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_Companion_GetPlatformServiceFactory(retrofitProvider);
  }

  public static PlatformService getPlatformService(Retrofit retrofit) {
    // A null service would be rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getPlatformService(retrofit));
  }
}
