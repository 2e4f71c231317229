/*
 * Builds GeolocationUploadHelper for Dagger: get resolves the DeviceInfo, ServiceGraphApi and
 * Context providers and passes them to newInstance in constructor order.
 */
package app.network2;

import android.content.Context;

import app.data.DeviceInfo;

public final class GeolocationUploadHelperFactory implements dagger.internal.Factory<GeolocationUploadHelper> {
  private final dagger.internal.Provider<DeviceInfo> tokenProvider;

  private final dagger.internal.Provider<ServiceGraphApi> apiProvider;

  private final dagger.internal.Provider<Context> contextProvider;

  /**
   * The providers are stored unresolved; each get call resolves all three again and returns a new
   * helper.
   */
  public GeolocationUploadHelperFactory(dagger.internal.Provider<DeviceInfo> tokenProvider,
      dagger.internal.Provider<ServiceGraphApi> apiProvider, dagger.internal.Provider<Context> contextProvider) {
    this.tokenProvider = tokenProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static GeolocationUploadHelperFactory create(dagger.internal.Provider<DeviceInfo> tokenProvider,
      dagger.internal.Provider<ServiceGraphApi> apiProvider, dagger.internal.Provider<Context> contextProvider) {
    return new GeolocationUploadHelperFactory(tokenProvider, apiProvider, contextProvider);
  }

  /**
   * Builds a helper from ready values without the providers; the argument order is tokenService,
   * apiService, context.
   */
  public static GeolocationUploadHelper newInstance(DeviceInfo tokenService,
      ServiceGraphApi apiService, Context context) {
    return new GeolocationUploadHelper(tokenService, apiService, context);
  }

  @Override
  public GeolocationUploadHelper get() {
    return newInstance(tokenProvider.get(), apiProvider.get(), contextProvider.get());
  }
}
