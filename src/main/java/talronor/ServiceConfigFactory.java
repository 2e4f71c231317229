package talronor;

import android.content.res.Resources;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.utils.UrlHelper;

import com.google.firebase.perf.FirebasePerformance;

/**
 * Mixes eager and deferred inputs: the client, URL helper and resources are resolved on each
 * get(), while the base URL and API version are passed as providers so the tracker can read
 * current values later.
 */
public final class ServiceConfigFactory implements dagger.internal.Factory<FirebaseTraceTracker> {
  private final dagger.internal.Provider<FirebasePerformance> clientProvider;

  private final dagger.internal.Provider<String> baseUrlProvider;

  private final dagger.internal.Provider<UrlHelper> utilsProvider;

  private final dagger.internal.Provider<Resources> resourcesProvider;

  private final dagger.internal.Provider<ApiVersion> configProvider;

  public ServiceConfigFactory(dagger.internal.Provider<FirebasePerformance> clientProvider,
      dagger.internal.Provider<String> baseUrlProvider, dagger.internal.Provider<UrlHelper> utilsProvider,
      dagger.internal.Provider<Resources> resourcesProvider, dagger.internal.Provider<ApiVersion> configProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
  }

  public static ServiceConfigFactory create(dagger.internal.Provider<FirebasePerformance> clientProvider,
      dagger.internal.Provider<String> baseUrlProvider, dagger.internal.Provider<UrlHelper> utilsProvider,
      dagger.internal.Provider<Resources> resourcesProvider, dagger.internal.Provider<ApiVersion> configProvider) {
    return new ServiceConfigFactory(clientProvider, baseUrlProvider, utilsProvider, resourcesProvider, configProvider);
  }

  public static FirebaseTraceTracker newInstance(FirebasePerformance clientProvider,
      javax.inject.Provider<String> baseUrlProvider, UrlHelper utilsProvider, Resources resourcesProvider,
      javax.inject.Provider<ApiVersion> configProvider) {
    return new FirebaseTraceTracker(clientProvider, baseUrlProvider, utilsProvider, resourcesProvider, configProvider);
  }

  @Override
  public FirebaseTraceTracker get() {
    // Only baseUrlProvider and configProvider stay unresolved; changing that split changes when
    // their values are read.
    return newInstance(clientProvider.get(), baseUrlProvider, utilsProvider.get(), resourcesProvider.get(), configProvider);
  }
}
