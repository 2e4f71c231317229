package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Application;

import app.attachment.AttachmentCoordinator;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import app.download.FileDownloader;

import app.events.EventActionRepository;

import java.io.File;

import app.screens.Logger;

import lw.e_2;
import lw.k;

import offline.OfflineTransitionFeatureConditionHelper;

import refresh.ClientRefreshManager;

import app.resources2.OfflineModeManager;

import app.attachments.failure.AttachmentRetryManager;

import upload.AttachmentUploader;

/**
 * Builds one new ActivityStreamViewModel per get() call from twenty-five providers: fifteen feed
 * the constructor and ten are injected into fields afterwards.
 */
public final class ActivityStreamPresenterFactory implements e_2<ActivityStreamViewModel> {
  private final k<Application> application;

  private final k<DocumentRepository> documentRepository;

  private final k<SdkSessionManager> sdkSession;

  private final k<OfflineModeManager> authManager;

  private final k<DeepLinkHandler> preferenceStore;

  private final k<AppseeAnalyticsTracker> analyticsTracker;

  private final k<ServerPropertiesPreferences> sdkProperties;

  private final k<ChartReportRepository> syncScheduler;

  private final k<EmptyStateCache> featureFlags;

  private final k<ClientRefreshManager> eventBus;

  private final k<Logger> resourceProvider;

  private final k<OfflineTransitionFeatureConditionHelper> logger;

  private final k<EventActionRepository> metricsReporter;

  private final k<PendingWbaRegistry> networkMonitor;

  private final k<NetworkConnectivityMonitor> clock;

  private final k<FileDownloader> imageLoader;

  private final k<File> cacheDirectory;

  private final k<AttachmentCoordinator> dispatcherIo;

  private final k<FileStore> storage;

  private final k<AttachmentUploader> coroutineScope;

  private final k<OfflineModeManager> syncAuthManager;

  private final k<ActivityStreamProvider> documentsNavigator;

  private final k<SdkSessionManager> userSession;

  private final k<AttachmentRetryManager> attachmentHelper;

  private final k<OfflineImageLoader> intentLauncher;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ActivityStreamPresenterFactory(k<Application> application,
      k<DocumentRepository> documentRepository, k<SdkSessionManager> sdkSession,
      k<OfflineModeManager> authManager, k<DeepLinkHandler> preferenceStore,
      k<AppseeAnalyticsTracker> analyticsTracker,
      k<ServerPropertiesPreferences> sdkProperties,
      k<ChartReportRepository> syncScheduler, k<EmptyStateCache> featureFlags,
      k<ClientRefreshManager> eventBus, k<Logger> resourceProvider,
      k<OfflineTransitionFeatureConditionHelper> logger,
      k<EventActionRepository> metricsReporter, k<PendingWbaRegistry> networkMonitor,
      k<NetworkConnectivityMonitor> clock, k<FileDownloader> imageLoader,
      k<File> cacheDirectory, k<AttachmentCoordinator> dispatcherIo,
      k<FileStore> storage, k<AttachmentUploader> coroutineScope,
      k<OfflineModeManager> syncAuthManager, k<ActivityStreamProvider> documentsNavigator,
      k<SdkSessionManager> userSession, k<AttachmentRetryManager> attachmentHelper,
      k<OfflineImageLoader> intentLauncher) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.sdkSession = sdkSession;
    this.authManager = authManager;
    this.preferenceStore = preferenceStore;
    this.analyticsTracker = analyticsTracker;
    this.sdkProperties = sdkProperties;
    this.syncScheduler = syncScheduler;
    this.featureFlags = featureFlags;
    this.eventBus = eventBus;
    this.resourceProvider = resourceProvider;
    this.logger = logger;
    this.metricsReporter = metricsReporter;
    this.networkMonitor = networkMonitor;
    this.clock = clock;
    this.imageLoader = imageLoader;
    this.cacheDirectory = cacheDirectory;
    this.dispatcherIo = dispatcherIo;
    this.storage = storage;
    this.coroutineScope = coroutineScope;
    this.syncAuthManager = syncAuthManager;
    this.documentsNavigator = documentsNavigator;
    this.userSession = userSession;
    this.attachmentHelper = attachmentHelper;
    this.intentLauncher = intentLauncher;
  }

  @Override
  public ActivityStreamViewModel get() {
    // Three providers are passed through unresolved and reach the constructor as lazy handles, so
    // their instances are created only when the view model asks for them; the rest are resolved
    // here, once per call.
    ActivityStreamViewModel instance =  newInstance(application.get(), documentRepository.get(), sdkSession.get(), authManager.get(), preferenceStore.get(), analyticsTracker, sdkProperties, syncScheduler.get(), featureFlags, eventBus.get(), resourceProvider.get(), logger.get(), metricsReporter.get(), networkMonitor.get(), clock.get());
    // Field injection runs only after construction, so these fields are still unset while the
    // constructor runs and must not be read there.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, imageLoader.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDirectory.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, dispatcherIo.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storage.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, coroutineScope.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, syncAuthManager.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, documentsNavigator.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, userSession.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentHelper.get());
    // This field is set last; the shared attachment fields above it are all assigned first.
    ActivityStreamPresenterMembersInjector.injectTracker(instance, intentLauncher.get());
    return instance;
  }

  /**
   * Static entry point that returns a factory holding the given providers.
   */
  public static ActivityStreamPresenterFactory create(k<Application> application,
      k<DocumentRepository> documentRepository, k<SdkSessionManager> sdkSession,
      k<OfflineModeManager> authManager, k<DeepLinkHandler> preferenceStore,
      k<AppseeAnalyticsTracker> analyticsTracker,
      k<ServerPropertiesPreferences> sdkProperties,
      k<ChartReportRepository> syncScheduler, k<EmptyStateCache> featureFlags,
      k<ClientRefreshManager> eventBus, k<Logger> resourceProvider,
      k<OfflineTransitionFeatureConditionHelper> logger,
      k<EventActionRepository> metricsReporter, k<PendingWbaRegistry> networkMonitor,
      k<NetworkConnectivityMonitor> clock, k<FileDownloader> imageLoader,
      k<File> cacheDirectory, k<AttachmentCoordinator> dispatcherIo,
      k<FileStore> storage, k<AttachmentUploader> coroutineScope,
      k<OfflineModeManager> syncAuthManager, k<ActivityStreamProvider> documentsNavigator,
      k<SdkSessionManager> userSession, k<AttachmentRetryManager> attachmentHelper,
      k<OfflineImageLoader> intentLauncher) {
    return new ActivityStreamPresenterFactory(application, documentRepository, sdkSession, authManager, preferenceStore, analyticsTracker, sdkProperties, syncScheduler, featureFlags, eventBus, resourceProvider, logger, metricsReporter, networkMonitor, clock, imageLoader, cacheDirectory, dispatcherIo, storage, coroutineScope, syncAuthManager, documentsNavigator, userSession, attachmentHelper, intentLauncher);
  }

  /**
   * Builds the view model without any field injection, so every injected field is left unset on
   * the result.
   */
  public static ActivityStreamViewModel newInstance(Application application,
      DocumentRepository documentRepository, SdkSessionManager sdkSession,
      OfflineModeManager authManager, DeepLinkHandler preferenceStore,
      oy.b<AppseeAnalyticsTracker> analyticsTracker,
      oy.b<ServerPropertiesPreferences> sdkProperties,
      ChartReportRepository syncScheduler, oy.b<EmptyStateCache> featureFlags,
      ClientRefreshManager eventBus, Logger resourceProvider,
      OfflineTransitionFeatureConditionHelper logger, EventActionRepository metricsReporter,
      PendingWbaRegistry networkMonitor, NetworkConnectivityMonitor clock) {
    return new ActivityStreamViewModel(application, documentRepository, sdkSession, authManager, preferenceStore, analyticsTracker, sdkProperties, syncScheduler, featureFlags, eventBus, resourceProvider, logger, metricsReporter, networkMonitor, clock);
  }
}
