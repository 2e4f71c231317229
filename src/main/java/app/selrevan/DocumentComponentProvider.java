/*
 * Produces a SelreVanViewModel for the dagger graph in two stages. get() first resolves most of
 * the constructor providers, passes them with three unresolved ones to newInstance, and
 * newInstance calls the constructor. It then resolves the remaining providers and writes each
 * result into the new instance through the static setters of
 * AttachmentUploadViewModel_MembersInjector. The factory holds only its providers and keeps no
 * state between calls, so every get() returns a fresh view model. create() is the static way to
 * wrap all the providers in a factory.
 */
package app.selrevan;

import android.app.Application;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import app.screens.Logger;

import app.attachment.AttachmentCoordinator;

import talronor.PerformanceTraceReporter;

import app.download.FileDownloader;

import app.velvirex.AttachmentUploader;

import app.resources2.OfflineModeManager;

import app.attachments.failure.AttachmentRetryManager;

import app.events.EventActionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

import app.offline.OfflineTransitionFeatureConditionHelper;

/**
 * Builds SelreVanViewModel from 26 providers. The first 17 feed the constructor in
 * newInstance; the last 9 are set as members in get().
 */
public final class DocumentComponentProvider implements Factory<SelreVanViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<RestClient> sdkClient;

  private final Provider<OfflineModeManager> offlineModeTracker;

  private final Provider<DeepLinkHandler> deepLinkHandler;

  private final Provider<PerformanceTraceReporter> performanceTraceReporter;

  private final Provider<AppseeAnalyticsTracker> analyticsTracker;

  private final Provider<ServerPropertiesPreferences> properties;

  private final Provider<ChartReportRepository> chartReportRepository;

  private final Provider<AnalyticsReporter> eventLogger;

  private final Provider<EmptyStateCache> emptyStateCache;

  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitor;

  private final Provider<refresh.ClientRefreshManager> clientRefreshManager;

  private final Provider<Logger> logger;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper;

  private final Provider<EventActionRepository> eventActionRepository;

  private final Provider<PendingWbaRegistry> pendingWbaRegistry;

  private final Provider<FileDownloader> attachmentDownloader;

  /**
   * Resolved once per get(), so the folder each view model holds is fixed when it is built. A
   * later change in what this provider returns reaches only view models built after that change.
   */
  private final Provider<File> attachmentsFolder;

  private final Provider<AttachmentCoordinator> session;

  private final Provider<FileStore> storage;

  private final Provider<AttachmentUploader> uploadManager;

  /**
   * offlineModeTracker and connectivity share the type OfflineModeManager. The first goes to the
   * constructor and the second to the member injector, and they may be the same object or not,
   * depending on how each provider is bound.
   */
  private final Provider<OfflineModeManager> connectivity;

  private final Provider<ActivityStreamProvider> uploadState;

  /**
   * sdkClient and restClient share the type RestClient and are split between constructor and
   * member injection the same way.
   */
  private final Provider<RestClient> restClient;

  /**
   * failedFileStore is typed AttachmentRetryManager and is the last member set on the view model,
   * after restClient.
   */
  private final Provider<AttachmentRetryManager> failedFileStore;

  public DocumentComponentProvider(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> sdkClient,
      Provider<OfflineModeManager> offlineModeTracker, Provider<DeepLinkHandler> deepLinkHandler,
      Provider<PerformanceTraceReporter> performanceTraceReporter,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<AnalyticsReporter> eventLogger,
      Provider<EmptyStateCache> emptyStateCache,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitor,
      Provider<refresh.ClientRefreshManager> clientRefreshManager,
      Provider<Logger> logger,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper,
      Provider<EventActionRepository> eventActionRepository, Provider<PendingWbaRegistry> pendingWbaRegistry,
      Provider<FileDownloader> attachmentDownloader, Provider<File> attachmentsFolder,
      Provider<AttachmentCoordinator> session, Provider<FileStore> storage,
      Provider<AttachmentUploader> uploadManager, Provider<OfflineModeManager> connectivity,
      Provider<ActivityStreamProvider> uploadState, Provider<RestClient> restClient,
      Provider<AttachmentRetryManager> failedFileStore) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.sdkClient = sdkClient;
    this.offlineModeTracker = offlineModeTracker;
    this.deepLinkHandler = deepLinkHandler;
    this.performanceTraceReporter = performanceTraceReporter;
    this.analyticsTracker = analyticsTracker;
    this.properties = properties;
    this.chartReportRepository = chartReportRepository;
    this.eventLogger = eventLogger;
    this.emptyStateCache = emptyStateCache;
    this.networkConnectivityMonitor = networkConnectivityMonitor;
    this.clientRefreshManager = clientRefreshManager;
    this.logger = logger;
    this.offlineTransitionFeatureConditionHelper = offlineTransitionFeatureConditionHelper;
    this.eventActionRepository = eventActionRepository;
    this.pendingWbaRegistry = pendingWbaRegistry;
    this.attachmentDownloader = attachmentDownloader;
    this.attachmentsFolder = attachmentsFolder;
    this.session = session;
    this.storage = storage;
    this.uploadManager = uploadManager;
    this.connectivity = connectivity;
    this.uploadState = uploadState;
    this.restClient = restClient;
    this.failedFileStore = failedFileStore;
  }

  /**
   * Java evaluates the arguments left to right, so providers are resolved in parameter order. If
   * any get() throws, no view model is returned. A failure in one of the member providers below
   * discards an instance that was already constructed.
   */
  @Override
  public SelreVanViewModel get() {
    // analyticsTracker, properties and emptyStateCache are handed over as providers, not resolved,
    // so the view model decides when (or whether) to call get() on them. Resolving them here would
    // change that timing.
    SelreVanViewModel instance = newInstance(application.get(), documentRepository.get(), sdkClient.get(), offlineModeTracker.get(), deepLinkHandler.get(), performanceTraceReporter.get(), analyticsTracker, properties, chartReportRepository.get(), eventLogger.get(), emptyStateCache, networkConnectivityMonitor.get(), clientRefreshManager.get(), logger.get(), offlineTransitionFeatureConditionHelper.get(), eventActionRepository.get(), pendingWbaRegistry.get());
    // Members of the Velvirex base view model are injected after construction.
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, attachmentDownloader.get());
    // These setters run only after the constructor has returned. The SelreVanViewModel
    // constructor, and anything it calls, therefore runs before this factory has set these
    // members, so code that needs them must run later.
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, attachmentsFolder.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectSession(instance, session.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storage.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, uploadManager.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivity.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, uploadState.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, restClient.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, failedFileStore.get());
    // The instance is returned only after every setter above has run, so a caller of get() never
    // receives a partly injected view model.
    return instance;
  }

  /**
   * Argument order matches the constructor. Two pairs share a type, sdkClient with restClient and
   * offlineModeTracker with connectivity, so swapping either pair still compiles and silently
   * sends each object to the other slot.
   */
  public static DocumentComponentProvider create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> sdkClient,
      Provider<OfflineModeManager> offlineModeTracker, Provider<DeepLinkHandler> deepLinkHandler,
      Provider<PerformanceTraceReporter> performanceTraceReporter,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<AnalyticsReporter> eventLogger,
      Provider<EmptyStateCache> emptyStateCache,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitor,
      Provider<refresh.ClientRefreshManager> clientRefreshManager, Provider<Logger> logger,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper,
      Provider<EventActionRepository> eventActionRepository,
      Provider<PendingWbaRegistry> pendingWbaRegistry, Provider<FileDownloader> attachmentDownloader,
      Provider<File> attachmentsFolder, Provider<AttachmentCoordinator> session,
      Provider<FileStore> storage, Provider<AttachmentUploader> uploadManager,
      Provider<OfflineModeManager> connectivity,
      Provider<ActivityStreamProvider> uploadState,
      Provider<RestClient> restClient,
      Provider<AttachmentRetryManager> failedFileStore) {
    return new DocumentComponentProvider(application, documentRepository, sdkClient, offlineModeTracker, deepLinkHandler, performanceTraceReporter, analyticsTracker, properties, chartReportRepository, eventLogger, emptyStateCache, networkConnectivityMonitor, clientRefreshManager, logger, offlineTransitionFeatureConditionHelper, eventActionRepository, pendingWbaRegistry, attachmentDownloader, attachmentsFolder, session, storage, uploadManager, connectivity, uploadState, restClient, failedFileStore);
  }

  /**
   * The parameter order must match the SelreVanViewModel constructor exactly. Several
   * neighbouring parameters share a type, so a swap would still compile.
   */
  public static SelreVanViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient sdkClient,
      OfflineModeManager offlineModeTracker, DeepLinkHandler deepLinkHandler,
      PerformanceTraceReporter performanceTraceReporter,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> properties,
      ChartReportRepository chartReportRepository,
      AnalyticsReporter eventLogger,
      javax.inject.Provider<EmptyStateCache> emptyStateCache,
      NetworkConnectivityMonitor networkConnectivityMonitor,
      refresh.ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, EventActionRepository eventActionRepository,
      PendingWbaRegistry pendingWbaRegistry) {
    // A caller outside the dagger graph must wrap analyticsTracker, properties and emptyStateCache
    // in javax.inject.Provider itself. The other fourteen arguments are plain instances.
    return new SelreVanViewModel(application, documentRepository, sdkClient, offlineModeTracker, deepLinkHandler, performanceTraceReporter, analyticsTracker, properties, chartReportRepository, eventLogger, emptyStateCache, networkConnectivityMonitor, clientRefreshManager, logger, offlineTransitionFeatureConditionHelper, eventActionRepository, pendingWbaRegistry);
  }
}
