package talronor;

import android.content.res.Resources;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.utils.UrlHelper;

import perf.bootstrap.e_2;

/**
 * Mixes eager and deferred inputs: the client, URL helper and resources are resolved on each
 * get(), while the base URL and API version are passed as providers so the tracker can read
 * current values later.
 */
public final class ServiceConfigFactory implements lw.Factory<FirebaseTraceTracker> {
  private final lw.Provider<e_2> clientProvider;

  private final lw.Provider<String> baseUrlProvider;

  private final lw.Provider<UrlHelper> utilsProvider;

  private final lw.Provider<Resources> resourcesProvider;

  private final lw.Provider<ApiVersion> configProvider;

  public ServiceConfigFactory(lw.Provider<e_2> clientProvider,
      lw.Provider<String> baseUrlProvider, lw.Provider<UrlHelper> utilsProvider,
      lw.Provider<Resources> resourcesProvider, lw.Provider<ApiVersion> configProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
  }

  public static ServiceConfigFactory create(lw.Provider<e_2> clientProvider,
      lw.Provider<String> baseUrlProvider, lw.Provider<UrlHelper> utilsProvider,
      lw.Provider<Resources> resourcesProvider, lw.Provider<ApiVersion> configProvider) {
    return new ServiceConfigFactory(clientProvider, baseUrlProvider, utilsProvider, resourcesProvider, configProvider);
  }

  public static FirebaseTraceTracker newInstance(e_2 clientProvider,
      oy.Provider<String> baseUrlProvider, UrlHelper utilsProvider, Resources resourcesProvider,
      oy.Provider<ApiVersion> configProvider) {
    return new FirebaseTraceTracker(clientProvider, baseUrlProvider, utilsProvider, resourcesProvider, configProvider);
  }

  @Override
  public FirebaseTraceTracker get() {
    // Only baseUrlProvider and configProvider stay unresolved; changing that split changes when
    // their values are read.
    return newInstance(clientProvider.get(), baseUrlProvider, utilsProvider.get(), resourcesProvider.get(), configProvider);
  }
}
