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
 * Builds a Calendar2ViewModel in two stages. The first twenty-five dependencies go to the
 * constructor. Nine attachment-upload members are then set on the finished instance. Some types
 * appear twice, such as RestClient and OfflineModeManager, and each stage has its own provider
 * field for them, so the two can be bound separately.
 */
public final class DocumentsTemplateModelProvider implements Factory<Calendar2ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<TabBarRepository> documentServiceProvider;

  private final Provider<RestClient> featureProvider;

  private final Provider<OfflineModeManager> settingsProvider;

  private final Provider<DeepLinkHandler> utilsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> localRepositoryProvider;

  private final Provider<FavoritesRepository> repositoryFactoryProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<EmptyStateCache> syncRepositoryProvider;

  private final Provider<ReportBodyBuilder> sdkUtilsProvider;

  private final Provider<ClientRefreshManager> fileStoreProvider;

  private final Provider<Logger> trackerProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> cacheProvider;

  private final Provider<CalendarV2Repository> errorProvider;

  private final Provider<ThemeColorsLiveData> templateProvider;

  private final Provider<AppDispatchers> sessionProvider;

  private final Provider<PerformanceTraceReporter> dynamicMenuProvider;

  private final Provider<NetworkConnectivityMonitor> calendarProvider;

  private final Provider<EventActionRepository> clockProvider;

  private final Provider<LocalDate> dateProvider;

  private final Provider<EventsFetchingRangeLogic.Factory> filterProvider;

  private final Provider<Calendar2ListItemsManager.Factory> listenerProvider;

  private final Provider<PendingWbaRegistry> formatterProvider;

  private final Provider<FileDownloader> storageProvider;

  private final Provider<File> cacheDirProvider;

  private final Provider<AttachmentCoordinator> eventBusProvider;

  private final Provider<FileStore> preferencesProvider;

  private final Provider<AttachmentUploader> notifierProvider;

  private final Provider<OfflineModeManager> settingsHolderProvider;

  private final Provider<ActivityStreamProvider> activityStreamProvider;

  private final Provider<RestClient> featureHolderProvider;

  private final Provider<AttachmentRetryManager> dynamicMenuHolderProvider;

  /**
   * The argument order must match the fields, because create() and the generated graph pass the
   * arguments by position. Swapping two providers of the same type would compile but wire the
   * wrong instance.
   */
  public DocumentsTemplateModelProvider(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<TabBarRepository> documentServiceProvider, Provider<RestClient> featureProvider,
      Provider<OfflineModeManager> settingsProvider, Provider<DeepLinkHandler> utilsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> localRepositoryProvider,
      Provider<FavoritesRepository> repositoryFactoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<EmptyStateCache> syncRepositoryProvider,
      Provider<ReportBodyBuilder> sdkUtilsProvider,
      Provider<ClientRefreshManager> fileStoreProvider, Provider<Logger> trackerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> cacheProvider,
      Provider<CalendarV2Repository> errorProvider,
      Provider<ThemeColorsLiveData> templateProvider, Provider<AppDispatchers> sessionProvider,
      Provider<PerformanceTraceReporter> dynamicMenuProvider,
      Provider<NetworkConnectivityMonitor> calendarProvider,
      Provider<EventActionRepository> clockProvider, Provider<LocalDate> dateProvider,
      Provider<EventsFetchingRangeLogic.Factory> filterProvider,
      Provider<Calendar2ListItemsManager.Factory> listenerProvider, Provider<PendingWbaRegistry> formatterProvider,
      Provider<FileDownloader> storageProvider, Provider<File> cacheDirProvider,
      Provider<AttachmentCoordinator> eventBusProvider,
      Provider<FileStore> preferencesProvider, Provider<AttachmentUploader> notifierProvider,
      Provider<OfflineModeManager> settingsHolderProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> featureHolderProvider,
      Provider<AttachmentRetryManager> dynamicMenuHolderProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.featureProvider = featureProvider;
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
    this.propertiesProvider = propertiesProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.sdkUtilsProvider = sdkUtilsProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.trackerProvider = trackerProvider;
    this.cacheProvider = cacheProvider;
    this.errorProvider = errorProvider;
    this.templateProvider = templateProvider;
    this.sessionProvider = sessionProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
    this.calendarProvider = calendarProvider;
    this.clockProvider = clockProvider;
    this.dateProvider = dateProvider;
    this.filterProvider = filterProvider;
    this.listenerProvider = listenerProvider;
    this.formatterProvider = formatterProvider;
    this.storageProvider = storageProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.notifierProvider = notifierProvider;
    this.settingsHolderProvider = settingsHolderProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.featureHolderProvider = featureHolderProvider;
    this.dynamicMenuHolderProvider = dynamicMenuHolderProvider;
  }

  public static DocumentsTemplateModelProvider create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<TabBarRepository> documentServiceProvider, Provider<RestClient> featureProvider,
      Provider<OfflineModeManager> settingsProvider, Provider<DeepLinkHandler> utilsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> localRepositoryProvider,
      Provider<FavoritesRepository> repositoryFactoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<EmptyStateCache> syncRepositoryProvider,
      Provider<ReportBodyBuilder> sdkUtilsProvider,
      Provider<ClientRefreshManager> fileStoreProvider, Provider<Logger> trackerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> cacheProvider,
      Provider<CalendarV2Repository> errorProvider,
      Provider<ThemeColorsLiveData> templateProvider, Provider<AppDispatchers> sessionProvider,
      Provider<PerformanceTraceReporter> dynamicMenuProvider,
      Provider<NetworkConnectivityMonitor> calendarProvider,
      Provider<EventActionRepository> clockProvider, Provider<LocalDate> dateProvider,
      Provider<EventsFetchingRangeLogic.Factory> filterProvider,
      Provider<Calendar2ListItemsManager.Factory> listenerProvider, Provider<PendingWbaRegistry> formatterProvider,
      Provider<FileDownloader> storageProvider, Provider<File> cacheDirProvider,
      Provider<AttachmentCoordinator> eventBusProvider,
      Provider<FileStore> preferencesProvider, Provider<AttachmentUploader> notifierProvider,
      Provider<OfflineModeManager> settingsHolderProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> featureHolderProvider,
      Provider<AttachmentRetryManager> dynamicMenuHolderProvider) {
    return new DocumentsTemplateModelProvider(applicationProvider, repositoryProvider, documentServiceProvider, featureProvider, settingsProvider, utilsProvider, propertiesProvider, localRepositoryProvider, repositoryFactoryProvider, analyticsProvider, syncRepositoryProvider, sdkUtilsProvider, fileStoreProvider, trackerProvider, cacheProvider, errorProvider, templateProvider, sessionProvider, dynamicMenuProvider, calendarProvider, clockProvider, dateProvider, filterProvider, listenerProvider, formatterProvider, storageProvider, cacheDirProvider, eventBusProvider, preferencesProvider, notifierProvider, settingsHolderProvider, activityStreamProvider, featureHolderProvider, dynamicMenuHolderProvider);
  }

  /**
   * The properties, analytics, empty-state cache and date are taken as providers. The view model
   * can then read a fresh LocalDate or properties value each time instead of one captured at build
   * time.
   */
  public static Calendar2ViewModel provide(Application application, DocumentRepository repository,
      TabBarRepository documentService, RestClient feature, OfflineModeManager settings,
      DeepLinkHandler utils, javax.inject.Provider<ServerPropertiesPreferences> properties,
      ChartReportRepository localRepository, FavoritesRepository repositoryFactory,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      javax.inject.Provider<EmptyStateCache> syncRepository, ReportBodyBuilder sdkUtils,
      ClientRefreshManager fileStore, Logger tracker,
      OfflineTransitionFeatureConditionHelper cache, CalendarV2Repository error,
      ThemeColorsLiveData template, AppDispatchers session,
      PerformanceTraceReporter dynamicMenu, NetworkConnectivityMonitor calendar,
      EventActionRepository clock, javax.inject.Provider<LocalDate> date,
      EventsFetchingRangeLogic.Factory filter, Calendar2ListItemsManager.Factory listener,
      PendingWbaRegistry formatter) {
    return new Calendar2ViewModel(application, repository, documentService, feature, settings, utils, properties, localRepository, repositoryFactory, analytics, syncRepository, sdkUtils, fileStore, tracker, cache, error, template, session, dynamicMenu, calendar, clock, date, filter, listener, formatter);
  }

  @Override
  public Calendar2ViewModel get() {
    // Most providers are resolved here, once per get(). Four are passed unresolved: properties,
    // analytics, syncRepository and date. Each get() therefore builds a new view model.
    Calendar2ViewModel instance = provide(applicationProvider.get(), repositoryProvider.get(), documentServiceProvider.get(), featureProvider.get(), settingsProvider.get(), utilsProvider.get(), propertiesProvider, localRepositoryProvider.get(), repositoryFactoryProvider.get(), analyticsProvider, syncRepositoryProvider, sdkUtilsProvider.get(), fileStoreProvider.get(), trackerProvider.get(), cacheProvider.get(), errorProvider.get(), templateProvider.get(), sessionProvider.get(), dynamicMenuProvider.get(), calendarProvider.get(), clockProvider.get(), dateProvider, filterProvider.get(), listenerProvider.get(), formatterProvider.get());
    // Members are injected only after the constructor returns, so these attachment dependencies
    // are null during construction. The order of the injections below does not matter.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDirProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, eventBusProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, preferencesProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, notifierProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, settingsHolderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, featureHolderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, dynamicMenuHolderProvider.get());
    return instance;
  }
}
