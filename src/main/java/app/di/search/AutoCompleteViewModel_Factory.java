package app.di.search;

import com.zennetec.mobilesky.repository.SearchRepository;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.globalsearch.SearchTraceReporter;

import lw.e_2;

import lw.k;

import oy.b;

/**
 * Builds the search view model from four providers.
 */
public final class AutoCompleteViewModel_Factory implements e_2<GlobalSearchViewModel> {
  private final k<SearchRepository> repositoryProvider;

  private final k<AnalyticsReporter> analyticsProvider;

  private final k<SearchTraceReporter> sessionProvider;

  private final k<ServerPropertiesPreferences> propertiesProvider;

  public AutoCompleteViewModel_Factory(k<SearchRepository> repositoryProvider,
      k<AnalyticsReporter> analyticsProvider,
      k<SearchTraceReporter> sessionProvider,
      k<ServerPropertiesPreferences> propertiesProvider) {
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
      k<SearchRepository> repositoryProvider,
      k<AnalyticsReporter> analyticsProvider,
      k<SearchTraceReporter> sessionProvider,
      k<ServerPropertiesPreferences> propertiesProvider) {
    return new AutoCompleteViewModel_Factory(repositoryProvider, analyticsProvider, sessionProvider, propertiesProvider);
  }

  /**
   * The second and fourth arguments take providers rather than values; the k fields from get() are
   * passed into these b parameters.
   */
  public static GlobalSearchViewModel newInstance(SearchRepository repository,
      b<AnalyticsReporter> analyticsProvider, SearchTraceReporter sessionProvider,
      b<ServerPropertiesPreferences> propertiesProvider) {
    return new GlobalSearchViewModel(repository, analyticsProvider, sessionProvider, propertiesProvider);
  }
}
