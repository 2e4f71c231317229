package app.di.search;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.globalsearch.SearchTraceReporter;

import dagger.internal.Factory;

import dagger.internal.Provider;


/**
 * Builds the search view model from four providers.
 */
public final class AutoCompleteViewModel_Factory implements Factory<GlobalSearchViewModel> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  private final Provider<AnalyticsReporter> analyticsProvider;

  private final Provider<SearchTraceReporter> sessionProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  public AutoCompleteViewModel_Factory(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<SearchTraceReporter> sessionProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public GlobalSearchViewModel get() {
    // The repository and session are read immediately, while analytics and properties are passed
    // as providers so the view model can resolve them later.
    return newInstance(repositoryProvider.get(), analyticsProvider, sessionProvider.get(), propertiesProvider);
  }

  public static AutoCompleteViewModel_Factory create(
      Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<SearchTraceReporter> sessionProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new AutoCompleteViewModel_Factory(repositoryProvider, analyticsProvider, sessionProvider, propertiesProvider);
  }

  /**
   * The second and fourth arguments take providers rather than values; the k fields from get() are
   * passed into these b parameters.
   */
  public static GlobalSearchViewModel newInstance(GlobalSearchRepository repository,
      javax.inject.Provider<AnalyticsReporter> analyticsProvider, SearchTraceReporter sessionProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new GlobalSearchViewModel(repository, analyticsProvider, sessionProvider, propertiesProvider);
  }
}
