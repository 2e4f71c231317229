/*
 * Supplies AlpRepository objects to Dagger from fourteen providers. get() resolves eleven of them
 * at once: the REST client, executor, offline mode manager, three repositories, three caches, the
 * performance trace reporter and DocumentRepository2. It passes the OfflineCacheManager, analytics
 * tracker and ServerPropertiesPreferences providers unresolved. newInstance then calls the
 * AlpRepository constructor with all fourteen arguments in the same order as the fields.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.RestClient;

import app.homepage.ChartCache;
import app.homepage.AlpFeedsCache;
import app.homepage.VisualizationCache;

import app.resources2.OfflineModeManager;

import talronor.PerformanceTraceReporter;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncRepositoryFactory implements Factory<AlpRepository> {
  private final Provider<RestClient> sessionProvider;

  /**
   * Resolved on each get() like the other instance dependencies; it is a plain
   * java.util.concurrent.Executor, so any standard executor fits.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * Not resolved in get(); the repository receives the provider and obtains the
   * OfflineCacheManager itself.
   */
  private final Provider<OfflineCacheManager> offlineCacheManagerProvider;

  /**
   * DocumentRepository and DocumentRepository2 are separate types with separate providers, and
   * get() resolves and passes both.
   */
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<VisualizationRepository> visualizationRepositoryProvider;

  private final Provider<AlpFeedsCache> homepageCacheProvider;

  private final Provider<ChartCache> chartCacheProvider;

  private final Provider<VisualizationCache> visualizationCacheProvider;

  private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

  private final Provider<DocumentRepository2> documentRepository2Provider;

  /**
   * Passed on unresolved, like the offline cache manager and server-properties providers, so this
   * factory creates no analytics tracker when it builds the repository.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  /**
   * Only stores the fourteen providers; nothing is resolved until get().
   */
  public SyncRepositoryFactory(Provider<RestClient> sessionProvider,
      Provider<Executor> executorProvider, Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<VisualizationRepository> visualizationRepositoryProvider,
      Provider<AlpFeedsCache> homepageCacheProvider, Provider<ChartCache> chartCacheProvider,
      Provider<VisualizationCache> visualizationCacheProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<DocumentRepository2> documentRepository2Provider,
      Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.offlineCacheManagerProvider = offlineCacheManagerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.visualizationRepositoryProvider = visualizationRepositoryProvider;
    this.homepageCacheProvider = homepageCacheProvider;
    this.chartCacheProvider = chartCacheProvider;
    this.visualizationCacheProvider = visualizationCacheProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.documentRepository2Provider = documentRepository2Provider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
  }

  /**
   * Each call resolves eleven providers and returns a new AlpRepository. Whether the repositories
   * and caches it receives are shared with other objects depends on how their own providers are
   * bound. The argument list mixes resolved values and raw providers, and every position must
   * match newInstance exactly.
   */
  @Override
  public AlpRepository get() {
    return newInstance(sessionProvider.get(), executorProvider.get(), offlineModeManagerProvider.get(), offlineCacheManagerProvider, documentRepositoryProvider.get(), chartReportRepositoryProvider.get(), visualizationRepositoryProvider.get(), homepageCacheProvider.get(), chartCacheProvider.get(), visualizationCacheProvider.get(), performanceTraceReporterProvider.get(), documentRepository2Provider.get(), analyticsTrackerProvider, serverPropertiesPreferencesProvider);
  }

  /**
   * Does the same as the constructor; callers get the factory through this static method and must
   * give the providers in the same order.
   */
  public static SyncRepositoryFactory create(Provider<RestClient> sessionProvider,
      Provider<Executor> executorProvider, Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<VisualizationRepository> visualizationRepositoryProvider,
      Provider<AlpFeedsCache> homepageCacheProvider, Provider<ChartCache> chartCacheProvider,
      Provider<VisualizationCache> visualizationCacheProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<DocumentRepository2> documentRepository2Provider,
      Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider) {
    return new SyncRepositoryFactory(sessionProvider, executorProvider, offlineModeManagerProvider, offlineCacheManagerProvider, documentRepositoryProvider, chartReportRepositoryProvider, visualizationRepositoryProvider, homepageCacheProvider, chartCacheProvider, visualizationCacheProvider, performanceTraceReporterProvider, documentRepository2Provider, analyticsTrackerProvider, serverPropertiesPreferencesProvider);
  }

  /**
   * The fourth, thirteenth and fourteenth parameters are javax.inject.Provider values and the rest
   * are resolved instances. A caller outside Dagger must supply providers in exactly those
   * positions.
   */
  public static AlpRepository newInstance(RestClient session, Executor executor,
      OfflineModeManager offlineModeManager,
      javax.inject.Provider<OfflineCacheManager> offlineCacheManagerProvider,
      DocumentRepository documentRepository, ChartReportRepository chartReportRepository,
      VisualizationRepository visualizationRepository, AlpFeedsCache homepageCache,
      ChartCache chartCache, VisualizationCache visualizationCache,
      PerformanceTraceReporter performanceTraceReporter,
      DocumentRepository2 documentRepository2,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider) {
    return new AlpRepository(session, executor, offlineModeManager, offlineCacheManagerProvider, documentRepository, chartReportRepository, visualizationRepository, homepageCache, chartCache, visualizationCache, performanceTraceReporter, documentRepository2, analyticsTrackerProvider, serverPropertiesPreferencesProvider);
  }
}
