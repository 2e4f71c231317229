/*
 * Builds an InstanceLanguageViewModel for the dagger graph. get() resolves the repository,
 * dispatchers and rest client providers and passes them, with the analytics provider still
 * unresolved, to newInstance, which calls the view model constructor. Each get() returns a new
 * view model.
 */
package app.language2;

import app.language.InstanceLanguageRepository;
import app.resources2.AppDispatchers;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageViewModel;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguagePresenterProvider implements Factory<InstanceLanguageViewModel> {
  private final Provider<InstanceLanguageRepository> resourceProvider;

  private final Provider<AppDispatchers> preferences;

  private final Provider<RestClient> sdkClient;

  /**
   * Passed through unresolved, so the view model fetches the tracker itself when it needs it.
   */
  private final Provider<AppseeAnalyticsTracker> analytics;

  public LanguagePresenterProvider(Provider<InstanceLanguageRepository> resourceProvider,
      Provider<AppDispatchers> preferences, Provider<RestClient> sdkClient,
      Provider<AppseeAnalyticsTracker> analytics) {
    this.resourceProvider = resourceProvider;
    this.preferences = preferences;
    this.sdkClient = sdkClient;
    this.analytics = analytics;
  }

  @Override
  public InstanceLanguageViewModel get() {
    return newInstance(resourceProvider.get(), preferences.get(), sdkClient.get(), analytics);
  }

  public static LanguagePresenterProvider create(
      Provider<InstanceLanguageRepository> resourceProvider,
      Provider<AppDispatchers> preferences, Provider<RestClient> sdkClient,
      Provider<AppseeAnalyticsTracker> analytics) {
    return new LanguagePresenterProvider(resourceProvider, preferences, sdkClient, analytics);
  }

  /**
   * The parameter called preferences holds AppDispatchers and resourceProvider holds the
   * repository. The parameter order must match the InstanceLanguageViewModel constructor.
   */
  public static InstanceLanguageViewModel newInstance(InstanceLanguageRepository resourceProvider,
      AppDispatchers preferences, RestClient sdkClient,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics) {
    return new InstanceLanguageViewModel(resourceProvider, preferences, sdkClient, analytics);
  }
}
