/*
 * Dagger factory for FirebaseTraceTracker. The tracker receives FirebasePerformance, a UrlHelper
 * and Android Resources as values, and the base URL and API version as providers. Each get()
 * creates a new tracker; the three values are fixed when it is built, while the two providers let
 * it read the URL and version whenever it chooses.
 */
package talronor;

import android.content.res.Resources;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.utils.UrlHelper;

import com.google.firebase.perf.FirebasePerformance;

public final class ServiceConfigFactory implements dagger.internal.Factory<FirebaseTraceTracker> {
  private final dagger.internal.Provider<FirebasePerformance> firebasePerformanceProvider;

  private final dagger.internal.Provider<String> baseUrlProvider;

  private final dagger.internal.Provider<UrlHelper> urlHelperProvider;

  private final dagger.internal.Provider<Resources> resourcesProvider;

  /**
   * Forwarded as a provider, as in WebViewConfigFactory, so the tracker obtains the API version
   * when it calls get() rather than at construction.
   */
  private final dagger.internal.Provider<ApiVersion> apiVersionProvider;

  public ServiceConfigFactory(dagger.internal.Provider<FirebasePerformance> firebasePerformanceProvider,
      dagger.internal.Provider<String> baseUrlProvider, dagger.internal.Provider<UrlHelper> urlHelperProvider,
      dagger.internal.Provider<Resources> resourcesProvider, dagger.internal.Provider<ApiVersion> apiVersionProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  /**
   * Only stores the five providers; nothing is resolved until get().
   */
  public static ServiceConfigFactory create(dagger.internal.Provider<FirebasePerformance> firebasePerformanceProvider,
      dagger.internal.Provider<String> baseUrlProvider, dagger.internal.Provider<UrlHelper> urlHelperProvider,
      dagger.internal.Provider<Resources> resourcesProvider, dagger.internal.Provider<ApiVersion> apiVersionProvider) {
    return new ServiceConfigFactory(firebasePerformanceProvider, baseUrlProvider, urlHelperProvider, resourcesProvider, apiVersionProvider);
  }

  /**
   * The two javax.inject.Provider parameters accept the stored dagger.internal.Provider fields as
   * they are, which is how get() forwards them without resolving.
   */
  public static FirebaseTraceTracker newInstance(FirebasePerformance firebasePerformance,
      javax.inject.Provider<String> baseUrlProvider, UrlHelper urlHelper, Resources resources,
      javax.inject.Provider<ApiVersion> apiVersionProvider) {
    return new FirebaseTraceTracker(firebasePerformance, baseUrlProvider, urlHelper, resources, apiVersionProvider);
  }

  @Override
  public FirebaseTraceTracker get() {
    // Only baseUrlProvider and apiVersionProvider stay unresolved; changing that split changes when
    // their values are read.
    return newInstance(firebasePerformanceProvider.get(), baseUrlProvider, urlHelperProvider.get(), resourcesProvider.get(), apiVersionProvider);
  }
}
