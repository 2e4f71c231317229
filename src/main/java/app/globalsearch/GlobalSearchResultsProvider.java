/*
 * Dagger factory for GlobalSearchResultsViewModel, which takes thirteen constructor arguments. It
 * keeps thirteen providers. get() resolves eleven of them and passes the analytics tracker and
 * elapsed-timer providers through unresolved, so the view model fetches those two when it needs
 * them. newInstance calls the constructor and can build a view model from ready values without the
 * factory. create is a static alias for the constructor.
 */
package app.globalsearch;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;
import com.zennetec.sdk.lanvito.LanviToSearchService;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.RestClient;

import app.events.EventActionRepository;
import app.resources2.OfflineModeManager;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class GlobalSearchResultsProvider implements Factory<GlobalSearchResultsViewModel> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  /**
   * Passed on unresolved, so each view model gets the provider itself and no tracker is created
   * while the view model is built.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Also passed on as a provider, so the view model can call get() whenever it needs a timer,
   * possibly more than once.
   */
  private final Provider<ElapsedTimer> elapsedTimerProvider;

  private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

  private final Provider<AnalyticsReporter> analyticsQueryProvider;

  /**
   * The UiRulesProcessor reaches the view model as its rules argument.
   */
  private final Provider<UiRulesProcessor> rulesProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * The EventActionRepository is resolved and passed as a ready value, like most of the
   * dependencies.
   */
  private final Provider<EventActionRepository> eventActionRepositoryProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type Scheduler, so their bindings must be told apart
   * by qualifiers; swapping them compiles without error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The RestClient is passed as the session argument.
   */
  private final Provider<RestClient> sessionProvider;

  /**
   * GeniusResultsPoller is the type SearchResultsProvider in this package builds from a
   * GlobalSearchRepository.
   */
  private final Provider<GeniusResultsPoller> resultsProvider;

  /**
   * The LanviToSearchService goes last in every argument list here.
   */
  private final Provider<LanviToSearchService> lanviToProvider;

  /**
   * Stores the thirteen providers without resolving any of them.
   */
  public GlobalSearchResultsProvider(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ElapsedTimer> elapsedTimerProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<AnalyticsReporter> analyticsQueryProvider,
      Provider<UiRulesProcessor> rulesProvider, Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<RestClient> sessionProvider,
      Provider<GeniusResultsPoller> resultsProvider,
      Provider<LanviToSearchService> lanviToProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.elapsedTimerProvider = elapsedTimerProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.analyticsQueryProvider = analyticsQueryProvider;
    this.rulesProvider = rulesProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.sessionProvider = sessionProvider;
    this.resultsProvider = resultsProvider;
    this.lanviToProvider = lanviToProvider;
  }

  /**
   * A static alias for the constructor, with the same parameter order.
   */
  public static GlobalSearchResultsProvider create(
      Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ElapsedTimer> elapsedTimerProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<AnalyticsReporter> analyticsQueryProvider,
      Provider<UiRulesProcessor> rulesProvider, Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<RestClient> sessionProvider,
      Provider<GeniusResultsPoller> resultsProvider,
      Provider<LanviToSearchService> lanviToProvider) {
    return new GlobalSearchResultsProvider(repositoryProvider, analyticsProvider, elapsedTimerProvider, performanceTraceReporterProvider, analyticsQueryProvider, rulesProvider, offlineModeManagerProvider, eventActionRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, sessionProvider, resultsProvider, lanviToProvider);
  }

  /**
   * The fields are dagger.internal.Provider while two parameters here are javax.inject.Provider.
   * get() passes the fields straight in, which compiles only because the Dagger type is a subtype
   * of the javax one.
   */
  public static GlobalSearchResultsViewModel newInstance(GlobalSearchRepository repository,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      javax.inject.Provider<ElapsedTimer> elapsedTimer, PerformanceTraceReporter performanceTraceReporter,
      AnalyticsReporter analyticsQuery, UiRulesProcessor rules, OfflineModeManager offlineModeManager,
      EventActionRepository eventActionRepository, Scheduler ioScheduler, Scheduler mainScheduler,
      RestClient session, GeniusResultsPoller results, LanviToSearchService lanviTo) {
    // Argument order must match the constructor exactly; the two Scheduler values go ioScheduler first,
    // then mainScheduler.
    return new GlobalSearchResultsViewModel(repository, analytics, elapsedTimer, performanceTraceReporter, analyticsQuery, rules, offlineModeManager, eventActionRepository, ioScheduler, mainScheduler, session, results, lanviTo);
  }

  /**
   * Calls get() on eleven providers, left to right, before the constructor runs. If any of them
   * throws, no view model is built and the providers later in the list are never asked.
   */
  @Override
  public GlobalSearchResultsViewModel get() {
    // analyticsProvider and elapsedTimerProvider are passed without get(); every other provider
    // is resolved here, each time a view model is made.
    return newInstance(repositoryProvider.get(), analyticsProvider, elapsedTimerProvider, performanceTraceReporterProvider.get(), analyticsQueryProvider.get(), rulesProvider.get(), offlineModeManagerProvider.get(), eventActionRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), sessionProvider.get(), resultsProvider.get(), lanviToProvider.get());
  }
}
