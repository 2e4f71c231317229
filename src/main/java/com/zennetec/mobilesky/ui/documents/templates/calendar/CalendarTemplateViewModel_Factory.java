/*
 * Dagger factory that builds CalendarTemplateViewModel in two stages. newInstance calls the
 * constructor with eighteen dependencies; get() then fills field-injected members through
 * AttachmentUploadViewModel_MembersInjector and finally sets the trace reporter through
 * CalendarTemplateViewModel_MembersInjector. create only stores the twenty-eight providers.
 * Nothing is resolved until get() runs, and each get() call resolves every provider again and
 * returns a new view model. Many field names do not describe the types they hold, so the argument
 * order, not the names, ties each provider to its use.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.app.Application;

import app.attachment.AttachmentCoordinator;

import refresh.ClientRefreshManager;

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

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.download.FileDownloader;

import app.events.EventActionRepository;

import java.io.File;

import app.screens.Logger;

import app.resources2.OfflineModeManager;

import talronor.PerformanceTraceReporter;

import app.data.ReportBodyBuilder;

import app.attachments.failure.AttachmentRetryManager;

import app.offline.OfflineTransitionFeatureConditionHelper;

import app.velvirex.AttachmentUploader;

public final class CalendarTemplateViewModel_Factory implements Factory<CalendarTemplateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Supplies the TabBarRepository that the constructor takes as its third argument.
   */
  private final Provider<TabBarRepository> sessionRepositoryProvider;

  private final Provider<RestClient> sdkClientProvider;

  /**
   * OfflineModeManager for the constructor. sessionStateProvider is a separate provider of the
   * same type that feeds injectConnectivity; whether the two return one instance depends on how
   * OfflineModeManager is bound.
   */
  private final Provider<OfflineModeManager> sessionProvider;

  /**
   * Supplies the ChartReportRepository argument.
   */
  private final Provider<ChartReportRepository> repositoryHelperProvider;

  /**
   * Supplies the FavoritesRepository argument.
   */
  private final Provider<FavoritesRepository> repositoryProvider;

  /**
   * Supplies the DeepLinkHandler argument.
   */
  private final Provider<DeepLinkHandler> utilsProvider;

  /**
   * Passed to the constructor unresolved, as a provider, like propertiesProvider and
   * callbacksProvider.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * Supplies the ReportBodyBuilder argument; it is resolved in get(), unlike the three providers
   * passed on whole.
   */
  private final Provider<ReportBodyBuilder> schedulerProvider;

  private final Provider<EmptyStateCache> callbacksProvider;

  /**
   * Supplies the ClientRefreshManager argument.
   */
  private final Provider<ClientRefreshManager> sharedProvider;

  /**
   * Supplies the Logger argument.
   */
  private final Provider<Logger> authProvider;

  /**
   * Supplies the OfflineTransitionFeatureConditionHelper argument.
   */
  private final Provider<OfflineTransitionFeatureConditionHelper> eventBusProvider;

  /**
   * Supplies the NetworkConnectivityMonitor argument.
   */
  private final Provider<NetworkConnectivityMonitor> settingsProvider;

  /**
   * Supplies the EventActionRepository argument.
   */
  private final Provider<EventActionRepository> connectivityProvider;

  /**
   * Supplies the PendingWbaRegistry, the last constructor argument.
   */
  private final Provider<PendingWbaRegistry> menuProvider;

  /**
   * This provider and the ones after it are used only for field injection after construction,
   * never by newInstance.
   */
  private final Provider<FileDownloader> fileProvider;

  /**
   * Supplies the File that injectAttachmentsFolder sets.
   */
  private final Provider<File> cacheDirProvider;

  /**
   * Supplies the AttachmentCoordinator that injectSession sets.
   */
  private final Provider<AttachmentCoordinator> ioProvider;

  /**
   * Supplies the FileStore that injectStorage sets.
   */
  private final Provider<FileStore> storageProvider;

  /**
   * Supplies the AttachmentUploader that injectUploadManager sets.
   */
  private final Provider<AttachmentUploader> documentProvider;

  /**
   * Supplies the OfflineModeManager that injectConnectivity sets.
   */
  private final Provider<OfflineModeManager> sessionStateProvider;

  /**
   * Supplies the ActivityStreamProvider that injectUploadState sets.
   */
  private final Provider<ActivityStreamProvider> activityStreamProvider;

  /**
   * A second RestClient provider, used by injectRestClient; it is separate from sdkClientProvider,
   * which feeds the constructor.
   */
  private final Provider<RestClient> clientProvider;

  /**
   * Supplies the AttachmentRetryManager that injectFailedFileStore sets.
   */
  private final Provider<AttachmentRetryManager> modelProvider;

  /**
   * Supplies the trace reporter that becomes the view model's navigator field.
   */
  private final Provider<PerformanceTraceReporter> fmProvider;

  /**
   * Only stores the providers; no dependency is created here.
   */
  public CalendarTemplateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TabBarRepository> sessionRepositoryProvider,
      Provider<RestClient> sdkClientProvider, Provider<OfflineModeManager> sessionProvider,
      Provider<ChartReportRepository> repositoryHelperProvider,
      Provider<FavoritesRepository> repositoryProvider, Provider<DeepLinkHandler> utilsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ReportBodyBuilder> schedulerProvider,
      Provider<EmptyStateCache> callbacksProvider, Provider<ClientRefreshManager> sharedProvider,
      Provider<Logger> authProvider, Provider<OfflineTransitionFeatureConditionHelper> eventBusProvider,
      Provider<NetworkConnectivityMonitor> settingsProvider,
      Provider<EventActionRepository> connectivityProvider,
      Provider<PendingWbaRegistry> menuProvider, Provider<FileDownloader> fileProvider,
      Provider<File> cacheDirProvider, Provider<AttachmentCoordinator> ioProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> documentProvider,
      Provider<OfflineModeManager> sessionStateProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> clientProvider, Provider<AttachmentRetryManager> modelProvider,
      Provider<PerformanceTraceReporter> fmProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sdkClientProvider = sdkClientProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.schedulerProvider = schedulerProvider;
    this.callbacksProvider = callbacksProvider;
    this.sharedProvider = sharedProvider;
    this.authProvider = authProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityProvider = connectivityProvider;
    this.menuProvider = menuProvider;
    this.fileProvider = fileProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.ioProvider = ioProvider;
    this.storageProvider = storageProvider;
    this.documentProvider = documentProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.clientProvider = clientProvider;
    this.modelProvider = modelProvider;
    this.fmProvider = fmProvider;
  }

  @Override
  public CalendarTemplateViewModel get() {
    // Constructor dependencies are resolved here, except analytics, properties and the empty-state
    // cache, which are passed without get() because the constructor takes them as providers.
    CalendarTemplateViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), sessionRepositoryProvider.get(), sdkClientProvider.get(), sessionProvider.get(), repositoryHelperProvider.get(), repositoryProvider.get(), utilsProvider.get(), analyticsProvider, propertiesProvider, schedulerProvider.get(), callbacksProvider, sharedProvider.get(), authProvider.get(), eventBusProvider.get(), settingsProvider.get(), connectivityProvider.get(), menuProvider.get());
    // Field injection starts only after the constructor returns, so the constructor and anything
    // it runs cannot see these fields yet.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDirProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, ioProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, documentProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, sessionStateProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, clientProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, modelProvider.get());
    // The reporter is set last; until this line, registerActions and registerCalendarListener skip
    // reporting because navigator is still null.
    CalendarTemplateViewModel_MembersInjector.injectNavigator(instance, fmProvider.get());
    return instance;
  }

  /**
   * Static entry for generated component code; it only wraps the providers in a new factory.
   */
  public static CalendarTemplateViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TabBarRepository> sessionRepositoryProvider,
      Provider<RestClient> sdkClientProvider, Provider<OfflineModeManager> sessionProvider,
      Provider<ChartReportRepository> repositoryHelperProvider,
      Provider<FavoritesRepository> repositoryProvider, Provider<DeepLinkHandler> utilsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ReportBodyBuilder> schedulerProvider,
      Provider<EmptyStateCache> callbacksProvider, Provider<ClientRefreshManager> sharedProvider,
      Provider<Logger> authProvider, Provider<OfflineTransitionFeatureConditionHelper> eventBusProvider,
      Provider<NetworkConnectivityMonitor> settingsProvider,
      Provider<EventActionRepository> connectivityProvider,
      Provider<PendingWbaRegistry> menuProvider, Provider<FileDownloader> fileProvider,
      Provider<File> cacheDirProvider, Provider<AttachmentCoordinator> ioProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> documentProvider,
      Provider<OfflineModeManager> sessionStateProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> clientProvider, Provider<AttachmentRetryManager> modelProvider,
      Provider<PerformanceTraceReporter> fmProvider) {
    return new CalendarTemplateViewModel_Factory(applicationProvider, documentRepositoryProvider, sessionRepositoryProvider, sdkClientProvider, sessionProvider, repositoryHelperProvider, repositoryProvider, utilsProvider, analyticsProvider, propertiesProvider, schedulerProvider, callbacksProvider, sharedProvider, authProvider, eventBusProvider, settingsProvider, connectivityProvider, menuProvider, fileProvider, cacheDirProvider, ioProvider, storageProvider, documentProvider, sessionStateProvider, activityStreamProvider, clientProvider, modelProvider, fmProvider);
  }

  /**
   * Builds the view model without any field injection, so an instance made only through this
   * method has its attachment fields and navigator unset.
   */
  public static CalendarTemplateViewModel newInstance(Application application,
      DocumentRepository documentRepository, TabBarRepository tabBarRepository,
      RestClient sdkClient, OfflineModeManager sessionState,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      DeepLinkHandler deepLinkHandler, javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesPreferences,
      ReportBodyBuilder reportBodyBuilder, javax.inject.Provider<EmptyStateCache> emptyStateCache,
      ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineModeConditionHelper,
      NetworkConnectivityMonitor networkConnectivityMonitor,
      EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
    return new CalendarTemplateViewModel(application, documentRepository, tabBarRepository, sdkClient, sessionState, chartReportRepository, favoritesRepository, deepLinkHandler, analyticsTracker, propertiesPreferences, reportBodyBuilder, emptyStateCache, clientRefreshManager, logger, offlineModeConditionHelper, networkConnectivityMonitor, eventActionRepository, pendingWbaRegistry);
  }
}
