/*
 * Dagger factory that creates a GlobalSearchViewModel from four providers: one each for a
 * GlobalSearchRepository, an AnalyticsReporter, a SearchTraceReporter and
 * ServerPropertiesPreferences. create() and the constructor only store the providers, get() builds
 * a new view model on each call, and newInstance() calls the constructor directly. Two of the
 * dependencies reach the view model as providers, so when and how often they are resolved is
 * decided by the view model.
 */
package app.di.search;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.globalsearch.SearchTraceReporter;

import dagger.internal.Factory;

import dagger.internal.Provider;


public final class AutoCompleteViewModel_Factory implements Factory<GlobalSearchViewModel> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  /**
   * Passed on to the view model unresolved; this compiles because dagger.internal.Provider is a
   * subtype of javax.inject.Provider.
   */
  private final Provider<AnalyticsReporter> analyticsProvider;

  private final Provider<SearchTraceReporter> searchTraceReporterProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public AutoCompleteViewModel_Factory(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<SearchTraceReporter> searchTraceReporterProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchTraceReporterProvider = searchTraceReporterProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public GlobalSearchViewModel get() {
    // The repository and trace reporter are read immediately, while analytics and properties are passed
    // as providers so the view model can resolve them later.
    return newInstance(repositoryProvider.get(), analyticsProvider, searchTraceReporterProvider.get(), propertiesProvider);
  }

  /**
   * Static equivalent of the constructor, and it also resolves nothing.
   */
  public static AutoCompleteViewModel_Factory create(
      Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<SearchTraceReporter> searchTraceReporterProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new AutoCompleteViewModel_Factory(repositoryProvider, analyticsProvider, searchTraceReporterProvider, propertiesProvider);
  }

  /**
   * The second and fourth arguments take providers rather than values; the provider fields from
   * get() are passed on unresolved.
   */
  public static GlobalSearchViewModel newInstance(GlobalSearchRepository repository,
      javax.inject.Provider<AnalyticsReporter> analyticsProvider, SearchTraceReporter searchTraceReporter,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
    // Argument order follows the view model constructor: repository, analytics provider, trace
    // reporter, properties provider.
    return new GlobalSearchViewModel(repository, analyticsProvider, searchTraceReporter, propertiesProvider);
  }
}
