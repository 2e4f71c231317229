/*
 * Builds Calendar2ViewModel instances for Dagger, using the same two-stage pattern as
 * AppComponentFactory. get() gathers twenty-five constructor inputs and passes them through
 * provide. It then resolves nine more values and writes them into the new view model with
 * AttachmentUploadViewModel_MembersInjector's static setters. All thirty-four providers are stored
 * at construction and read only inside get(). EventsFetchingRangeLogic.Factory, one of the inputs,
 * has its own factory in this package, FilterOptionsProvider.
 */
package ui.calendarpicker;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.data.ReportBodyBuilder;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.model.ThemeColorsLiveData;
import app.resources2.AppDispatchers;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import refresh.ClientRefreshManager;

import com.zennetec.mobilesky.repository.CalendarV2Repository;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import talronor.PerformanceTraceReporter;

import java.io.File;
import java.time.LocalDate;

import app.calendar.list.Calendar2ListItemsManager;
import app.calendar.range.EventsFetchingRangeLogic;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.offline.OfflineTransitionFeatureConditionHelper;

/**
 * Keeps no built view model between calls; any caching or scoping of Calendar2ViewModel belongs to
 * whatever calls get().
 */
public final class DocumentsTemplateModelProvider implements Factory<Calendar2ViewModel> {
  /**
   * This and the following twenty-four providers match the constructor parameters of
   * Calendar2ViewModel, in the order provide passes them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<TabBarRepository> tabBarRepositoryProvider;

  /**
   * Feeds the constructor. A second RestClient provider further down feeds member injection; the
   * two are independent fields, and whether they return the same client depends on their bindings.
   */
  private final Provider<RestClient> restClientProvider;

  /**
   * Constructor input; the separate connectivityProvider field of the same type is used only for
   * member injection.
   */
  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Passed to provide as a provider, so the view model gets a javax.inject.Provider of
   * ServerPropertiesPreferences rather than a value.
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Also passed unresolved, so the view model receives the provider for AppseeAnalyticsTracker.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Passed unresolved; this class never calls it, so an EmptyStateCache is obtained only if the
   * view model calls the provider.
   */
  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<ReportBodyBuilder> reportBodyBuilderProvider;

  /**
   * Resolved once per get(), and the resulting ClientRefreshManager is the thirteenth constructor
   * argument.
   */
  private final Provider<ClientRefreshManager> clientRefreshManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider;

  private final Provider<CalendarV2Repository> calendarRepositoryProvider;

  /**
   * Resolved once per get(), and the resulting ThemeColorsLiveData value is given to the
   * constructor.
   */
  private final Provider<ThemeColorsLiveData> themeColorsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

  /**
   * Its resolved NetworkConnectivityMonitor is a constructor argument, separate from both
   * OfflineModeManager providers.
   */
  private final Provider<NetworkConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<EventActionRepository> eventActionRepositoryProvider;

  /**
   * Passed unresolved, so any LocalDate the view model reads comes from calling this provider at
   * that moment, not from the moment get() ran.
   */
  private final Provider<LocalDate> dateProvider;

  /**
   * Resolves to a factory object that the view model receives; FilterOptionsProvider builds values
   * of this type with no dependencies.
   */
  private final Provider<EventsFetchingRangeLogic.Factory> rangeLogicFactoryProvider;

  /**
   * Resolves to the list-items manager factory, which becomes the twenty-fourth constructor
   * argument.
   */
  private final Provider<Calendar2ListItemsManager.Factory> listItemsManagerFactoryProvider;

  /**
   * Last constructor input; every provider after this one is used only for member injection.
   */
  private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;

  /**
   * First of the nine member-injection providers; its FileDownloader value goes to
   * injectAttachmentDownloader.
   */
  private final Provider<FileDownloader> fileDownloaderProvider;

  /**
   * The File resolved here is what injectAttachmentsFolder stores.
   */
  private final Provider<File> cacheDirProvider;

  /**
   * Its resolved value is what injectSession receives.
   */
  private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;

  private final Provider<FileStore> fileStoreProvider;

  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * Second OfflineModeManager provider; its value goes only to injectConnectivity.
   */
  private final Provider<OfflineModeManager> connectivityProvider;

  /**
   * Its resolved ActivityStreamProvider is what injectUploadState receives.
   */
  private final Provider<ActivityStreamProvider> activityStreamProvider;

  /**
   * Second RestClient provider, read only for injectRestClient.
   */
  private final Provider<RestClient> secondaryRestClientProvider;

  /**
   * Its resolved value is what injectFailedFileStore receives.
   */
  private final Provider<AttachmentRetryManager> attachmentRetryManagerProvider;

  /**
   * Stores each of the thirty-four providers without calling it. The parameters are positional,
   * and RestClient and OfflineModeManager each appear twice, so swapping either pair would compile
   * and silently swap their roles.
   */
  public DocumentsTemplateModelProvider(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TabBarRepository> tabBarRepositoryProvider, Provider<RestClient> restClientProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ReportBodyBuilder> reportBodyBuilderProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> loggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
      Provider<CalendarV2Repository> calendarRepositoryProvider,
      Provider<ThemeColorsLiveData> themeColorsProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<NetworkConnectivityMonitor> connectivityMonitorProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider, Provider<LocalDate> dateProvider,
      Provider<EventsFetchingRangeLogic.Factory> rangeLogicFactoryProvider,
      Provider<Calendar2ListItemsManager.Factory> listItemsManagerFactoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<FileDownloader> fileDownloaderProvider, Provider<File> cacheDirProvider,
      Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
      Provider<FileStore> fileStoreProvider, Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeManager> connectivityProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> secondaryRestClientProvider,
      Provider<AttachmentRetryManager> attachmentRetryManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.restClientProvider = restClientProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.propertiesProvider = propertiesProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.reportBodyBuilderProvider = reportBodyBuilderProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.loggerProvider = loggerProvider;
    this.offlineTransitionHelperProvider = offlineTransitionHelperProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.dateProvider = dateProvider;
    this.rangeLogicFactoryProvider = rangeLogicFactoryProvider;
    this.listItemsManagerFactoryProvider = listItemsManagerFactoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.connectivityProvider = connectivityProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.secondaryRestClientProvider = secondaryRestClientProvider;
    this.attachmentRetryManagerProvider = attachmentRetryManagerProvider;
  }

  /**
   * Static entry point that forwards every argument unchanged to the constructor, in the same
   * positions.
   */
  public static DocumentsTemplateModelProvider create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TabBarRepository> tabBarRepositoryProvider, Provider<RestClient> restClientProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ReportBodyBuilder> reportBodyBuilderProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> loggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
      Provider<CalendarV2Repository> calendarRepositoryProvider,
      Provider<ThemeColorsLiveData> themeColorsProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      Provider<NetworkConnectivityMonitor> connectivityMonitorProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider, Provider<LocalDate> dateProvider,
      Provider<EventsFetchingRangeLogic.Factory> rangeLogicFactoryProvider,
      Provider<Calendar2ListItemsManager.Factory> listItemsManagerFactoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<FileDownloader> fileDownloaderProvider, Provider<File> cacheDirProvider,
      Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
      Provider<FileStore> fileStoreProvider, Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeManager> connectivityProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> secondaryRestClientProvider,
      Provider<AttachmentRetryManager> attachmentRetryManagerProvider) {
    // The argument order must match the constructor exactly. For example, restClientProvider is
    // fourth and secondaryRestClientProvider thirty-third, and exchanging them would still
    // compile; likewise offlineModeManagerProvider is fifth and connectivityProvider thirty-first.
    return new DocumentsTemplateModelProvider(applicationProvider, documentRepositoryProvider, tabBarRepositoryProvider, restClientProvider, offlineModeManagerProvider, deepLinkHandlerProvider, propertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, analyticsProvider, emptyStateCacheProvider, reportBodyBuilderProvider, clientRefreshManagerProvider, loggerProvider, offlineTransitionHelperProvider, calendarRepositoryProvider, themeColorsProvider, dispatchersProvider, performanceTraceReporterProvider, connectivityMonitorProvider, eventActionRepositoryProvider, dateProvider, rangeLogicFactoryProvider, listItemsManagerFactoryProvider, pendingWbaRegistryProvider, fileDownloaderProvider, cacheDirProvider, attachmentCoordinatorProvider, fileStoreProvider, attachmentUploaderProvider, connectivityProvider, activityStreamProvider, secondaryRestClientProvider, attachmentRetryManagerProvider);
  }

  /**
   * Builds the view model from plain values without any member injection, so an instance made by
   * calling this directly lacks the nine attachment-related members that get() adds. The
   * Provider-typed parameters accept the stored dagger.internal.Provider fields without resolving
   * them.
   */
  public static Calendar2ViewModel provide(Application application, DocumentRepository documentRepository,
      TabBarRepository tabBarRepository, RestClient restClient, OfflineModeManager offlineModeManager,
      DeepLinkHandler deepLinkHandler, javax.inject.Provider<ServerPropertiesPreferences> properties,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      javax.inject.Provider<EmptyStateCache> emptyStateCache, ReportBodyBuilder reportBodyBuilder,
      ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionHelper, CalendarV2Repository calendarRepository,
      ThemeColorsLiveData themeColors, AppDispatchers dispatchers,
      PerformanceTraceReporter performanceTraceReporter, NetworkConnectivityMonitor connectivityMonitor,
      EventActionRepository eventActionRepository, javax.inject.Provider<LocalDate> date,
      EventsFetchingRangeLogic.Factory rangeLogicFactory, Calendar2ListItemsManager.Factory listItemsManagerFactory,
      PendingWbaRegistry pendingWbaRegistry) {
    // All twenty-five arguments go to the Calendar2ViewModel constructor in the order they arrive.
    return new Calendar2ViewModel(application, documentRepository, tabBarRepository, restClient, offlineModeManager, deepLinkHandler, properties, chartReportRepository, favoritesRepository, analytics, emptyStateCache, reportBodyBuilder, clientRefreshManager, logger, offlineTransitionHelper, calendarRepository, themeColors, dispatchers, performanceTraceReporter, connectivityMonitor, eventActionRepository, date, rangeLogicFactory, listItemsManagerFactory, pendingWbaRegistry);
  }

  /**
   * If any provider throws while the constructor arguments are evaluated, no view model is
   * returned and none of the member-injection providers is called.
   */
  @Override
  public Calendar2ViewModel get() {
    // Most providers are resolved here, once per get(). Four are passed unresolved: properties,
    // analytics, emptyStateCache and date. Each get() therefore builds a new view model.
    Calendar2ViewModel instance = provide(applicationProvider.get(), documentRepositoryProvider.get(), tabBarRepositoryProvider.get(), restClientProvider.get(), offlineModeManagerProvider.get(), deepLinkHandlerProvider.get(), propertiesProvider, chartReportRepositoryProvider.get(), favoritesRepositoryProvider.get(), analyticsProvider, emptyStateCacheProvider, reportBodyBuilderProvider.get(), clientRefreshManagerProvider.get(), loggerProvider.get(), offlineTransitionHelperProvider.get(), calendarRepositoryProvider.get(), themeColorsProvider.get(), dispatchersProvider.get(), performanceTraceReporterProvider.get(), connectivityMonitorProvider.get(), eventActionRepositoryProvider.get(), dateProvider, rangeLogicFactoryProvider.get(), listItemsManagerFactoryProvider.get(), pendingWbaRegistryProvider.get());
    // Runs only after the constructor has returned, so Calendar2ViewModel's constructor cannot
    // rely on these nine members. These are the same setters AppComponentFactory uses for
    // CustomMapViewModel.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, fileDownloaderProvider.get());
    // The folder stored through injectAttachmentsFolder comes from cacheDirProvider.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDirProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinatorProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, fileStoreProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, attachmentUploaderProvider.get());
    // Uses the second OfflineModeManager provider, not the one given to the constructor.
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    // Uses secondaryRestClientProvider, not the RestClient given to the constructor; the two
    // clients come from separate providers.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, secondaryRestClientProvider.get());
    // The last write; once it returns, all nine members set by this factory are in place.
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentRetryManagerProvider.get());
    // Returns the instance built above, with the nine attachment-related members now written.
    return instance;
  }
}
