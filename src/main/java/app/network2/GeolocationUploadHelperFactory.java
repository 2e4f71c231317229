package app.network2;

import android.content.Context;

import app.data.DeviceInfo;

/**
 * Builds GeolocationUploadHelper with a token service, an API and a Context, all resolved on each
 * get.
 */
public final class GeolocationUploadHelperFactory implements lw.e_2<GeolocationUploadHelper> {
  private final lw.k<DeviceInfo> tokenProvider;

  private final lw.k<ServiceGraphApi> apiProvider;

  private final lw.k<Context> contextProvider;

  public GeolocationUploadHelperFactory(lw.k<DeviceInfo> tokenProvider,
      lw.k<ServiceGraphApi> apiProvider, lw.k<Context> contextProvider) {
    this.tokenProvider = tokenProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static GeolocationUploadHelperFactory create(lw.k<DeviceInfo> tokenProvider,
      lw.k<ServiceGraphApi> apiProvider, lw.k<Context> contextProvider) {
    return new GeolocationUploadHelperFactory(tokenProvider, apiProvider, contextProvider);
  }

  public static GeolocationUploadHelper newInstance(DeviceInfo tokenService,
      ServiceGraphApi apiService, Context context) {
    return new GeolocationUploadHelper(tokenService, apiService, context);
  }

  @Override
  public GeolocationUploadHelper get() {
    // Argument order must match the constructor: token, api, context.
    return newInstance(tokenProvider.get(), apiProvider.get(), contextProvider.get());
  }
}
