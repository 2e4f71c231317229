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

/**
 * Factory for GlobalSearchResultsViewModel with thirteen dependencies.
 */
public final class GlobalSearchResultsProvider implements Factory<GlobalSearchResultsViewModel> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ElapsedTimer> analyticsEventProvider;

  private final Provider<PerformanceTraceReporter> userProvider;

  private final Provider<AnalyticsReporter> analyticsQueryProvider;

  private final Provider<UiRulesProcessor> rulesProvider;

  private final Provider<OfflineModeManager> contextProvider;

  private final Provider<EventActionRepository> preferencesProvider;

  /**
   * debounceProvider and throttleProvider share the type w_2, so their bindings must be told apart
   * by qualifiers; swapping them compiles without error.
   */
  private final Provider<Scheduler> debounceProvider;

  private final Provider<Scheduler> throttleProvider;

  private final Provider<RestClient> sessionProvider;

  private final Provider<GeniusResultsPoller> resultsProvider;

  private final Provider<LanviToSearchService> lanviToProvider;

  public GlobalSearchResultsProvider(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ElapsedTimer> analyticsEventProvider,
      Provider<PerformanceTraceReporter> userProvider,
      Provider<AnalyticsReporter> analyticsQueryProvider,
      Provider<UiRulesProcessor> rulesProvider, Provider<OfflineModeManager> contextProvider,
      Provider<EventActionRepository> preferencesProvider, Provider<Scheduler> debounceProvider,
      Provider<Scheduler> throttleProvider, Provider<RestClient> sessionProvider,
      Provider<GeniusResultsPoller> resultsProvider,
      Provider<LanviToSearchService> lanviToProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.userProvider = userProvider;
    this.analyticsQueryProvider = analyticsQueryProvider;
    this.rulesProvider = rulesProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.debounceProvider = debounceProvider;
    this.throttleProvider = throttleProvider;
    this.sessionProvider = sessionProvider;
    this.resultsProvider = resultsProvider;
    this.lanviToProvider = lanviToProvider;
  }

  public static GlobalSearchResultsProvider create(
      Provider<GlobalSearchRepository> repositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ElapsedTimer> analyticsEventProvider,
      Provider<PerformanceTraceReporter> userProvider,
      Provider<AnalyticsReporter> analyticsQueryProvider,
      Provider<UiRulesProcessor> rulesProvider, Provider<OfflineModeManager> contextProvider,
      Provider<EventActionRepository> preferencesProvider, Provider<Scheduler> debounceProvider,
      Provider<Scheduler> throttleProvider, Provider<RestClient> sessionProvider,
      Provider<GeniusResultsPoller> resultsProvider,
      Provider<LanviToSearchService> lanviToProvider) {
    return new GlobalSearchResultsProvider(repositoryProvider, analyticsProvider, analyticsEventProvider, userProvider, analyticsQueryProvider, rulesProvider, contextProvider, preferencesProvider, debounceProvider, throttleProvider, sessionProvider, resultsProvider, lanviToProvider);
  }

  /**
   * The analytics tracker and ElapsedTimer are passed as providers and read lazily by the view
   * model; the rest are resolved before construction.
   */
  public static GlobalSearchResultsViewModel newInstance(GlobalSearchRepository repository,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      javax.inject.Provider<ElapsedTimer> analyticsEvent, PerformanceTraceReporter user,
      AnalyticsReporter analyticsQuery, UiRulesProcessor rules, OfflineModeManager context,
      EventActionRepository preferences, Scheduler debounce, Scheduler throttle,
      RestClient session, GeniusResultsPoller results, LanviToSearchService lanviTo) {
    // Argument order must match the constructor exactly; the two w_2 values go debounce first,
    // then throttle.
    return new GlobalSearchResultsViewModel(repository, analytics, analyticsEvent, user, analyticsQuery, rules, context, preferences, debounce, throttle, session, results, lanviTo);
  }

  @Override
  public GlobalSearchResultsViewModel get() {
    // analyticsProvider and analyticsEventProvider are passed without get(); every other provider
    // is resolved here, each time a view model is made.
    return newInstance(repositoryProvider.get(), analyticsProvider, analyticsEventProvider, userProvider.get(), analyticsQueryProvider.get(), rulesProvider.get(), contextProvider.get(), preferencesProvider.get(), debounceProvider.get(), throttleProvider.get(), sessionProvider.get(), resultsProvider.get(), lanviToProvider.get());
  }
}
