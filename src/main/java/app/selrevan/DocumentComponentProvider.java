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

  private final Provider<OfflineModeManager> sessionStore;

  private final Provider<DeepLinkHandler> networkMonitor;

  private final Provider<PerformanceTraceReporter> dispatcher;

  private final Provider<AppseeAnalyticsTracker> analyticsTracker;

  private final Provider<ServerPropertiesPreferences> properties;

  private final Provider<ChartReportRepository> documentCache;

  private final Provider<AnalyticsReporter> eventLogger;

  private final Provider<EmptyStateCache> serviceClient;

  private final Provider<NetworkConnectivityMonitor> urlResolver;

  private final Provider<refresh.ClientRefreshManager> preferences;

  private final Provider<Logger> navigator;

  private final Provider<OfflineTransitionFeatureConditionHelper> resourceLoader;

  private final Provider<EventActionRepository> clock;

  private final Provider<PendingWbaRegistry> connectivity;

  private final Provider<FileDownloader> imageLoader;

  private final Provider<File> cacheDir;

  private final Provider<AttachmentCoordinator> deviceInfo;

  private final Provider<FileStore> storage;

  private final Provider<AttachmentUploader> sessionManager;

  /**
   * sessionStore and userSession share the type OfflineModeManager. The first goes to the
   * constructor and the second to the member injector, and they may be the same object or not,
   * depending on how each provider is bound.
   */
  private final Provider<OfflineModeManager> userSession;

  private final Provider<ActivityStreamProvider> templateCatalog;

  /**
   * sdkClient and apiClient share the type RestClient and are split between constructor and
   * member injection the same way.
   */
  private final Provider<RestClient> apiClient;

  private final Provider<AttachmentRetryManager> remoteConfig;

  public DocumentComponentProvider(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> sdkClient,
      Provider<OfflineModeManager> sessionStore, Provider<DeepLinkHandler> networkMonitor,
      Provider<PerformanceTraceReporter> dispatcher,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> documentCache,
      Provider<AnalyticsReporter> eventLogger,
      Provider<EmptyStateCache> serviceClient,
      Provider<NetworkConnectivityMonitor> urlResolver,
      Provider<refresh.ClientRefreshManager> preferences,
      Provider<Logger> navigator,
      Provider<OfflineTransitionFeatureConditionHelper> resourceLoader,
      Provider<EventActionRepository> clock, Provider<PendingWbaRegistry> connectivity,
      Provider<FileDownloader> imageLoader, Provider<File> cacheDir,
      Provider<AttachmentCoordinator> deviceInfo, Provider<FileStore> storage,
      Provider<AttachmentUploader> sessionManager, Provider<OfflineModeManager> userSession,
      Provider<ActivityStreamProvider> templateCatalog, Provider<RestClient> apiClient,
      Provider<AttachmentRetryManager> remoteConfig) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.sdkClient = sdkClient;
    this.sessionStore = sessionStore;
    this.networkMonitor = networkMonitor;
    this.dispatcher = dispatcher;
    this.analyticsTracker = analyticsTracker;
    this.properties = properties;
    this.documentCache = documentCache;
    this.eventLogger = eventLogger;
    this.serviceClient = serviceClient;
    this.urlResolver = urlResolver;
    this.preferences = preferences;
    this.navigator = navigator;
    this.resourceLoader = resourceLoader;
    this.clock = clock;
    this.connectivity = connectivity;
    this.imageLoader = imageLoader;
    this.cacheDir = cacheDir;
    this.deviceInfo = deviceInfo;
    this.storage = storage;
    this.sessionManager = sessionManager;
    this.userSession = userSession;
    this.templateCatalog = templateCatalog;
    this.apiClient = apiClient;
    this.remoteConfig = remoteConfig;
  }

  /**
   * Each call builds a new view model: every provider that the constructor takes unwrapped is
   * resolved once here. The members injected below are resolved afterwards.
   */
  @Override
  public SelreVanViewModel get() {
    // analyticsTracker, properties and serviceClient are handed over as providers, not resolved,
    // so the view model decides when (or whether) to call get() on them. Resolving them here would
    // change that timing.
    SelreVanViewModel instance = newInstance(application.get(), documentRepository.get(), sdkClient.get(), sessionStore.get(), networkMonitor.get(), dispatcher.get(), analyticsTracker, properties, documentCache.get(), eventLogger.get(), serviceClient, urlResolver.get(), preferences.get(), navigator.get(), resourceLoader.get(), clock.get(), connectivity.get());
    // Members of the Velvirex base view model are injected after construction.
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, imageLoader.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDir.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectSession(instance, deviceInfo.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storage.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, sessionManager.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, userSession.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, templateCatalog.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, apiClient.get());
    com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, remoteConfig.get());
    return instance;
  }

  /**
   * Static factory that only wraps the providers. No provider is resolved until get() is called.
   */
  public static DocumentComponentProvider create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> sdkClient,
      Provider<OfflineModeManager> sessionStore, Provider<DeepLinkHandler> networkMonitor,
      Provider<PerformanceTraceReporter> dispatcher,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> documentCache,
      Provider<AnalyticsReporter> eventLogger,
      Provider<EmptyStateCache> serviceClient,
      Provider<NetworkConnectivityMonitor> urlResolver,
      Provider<refresh.ClientRefreshManager> preferences, Provider<Logger> navigator,
      Provider<OfflineTransitionFeatureConditionHelper> resourceLoader,
      Provider<EventActionRepository> clock,
      Provider<PendingWbaRegistry> connectivity, Provider<FileDownloader> imageLoader,
      Provider<File> cacheDir, Provider<AttachmentCoordinator> deviceInfo,
      Provider<FileStore> storage, Provider<AttachmentUploader> sessionManager,
      Provider<OfflineModeManager> userSession,
      Provider<ActivityStreamProvider> templateCatalog,
      Provider<RestClient> apiClient,
      Provider<AttachmentRetryManager> remoteConfig) {
    return new DocumentComponentProvider(application, documentRepository, sdkClient, sessionStore, networkMonitor, dispatcher, analyticsTracker, properties, documentCache, eventLogger, serviceClient, urlResolver, preferences, navigator, resourceLoader, clock, connectivity, imageLoader, cacheDir, deviceInfo, storage, sessionManager, userSession, templateCatalog, apiClient, remoteConfig);
  }

  /**
   * The parameter order must match the SelreVanViewModel constructor exactly. Several
   * neighbouring parameters share a type, so a swap would still compile.
   */
  public static SelreVanViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient sdkClient,
      OfflineModeManager sessionStore, DeepLinkHandler networkMonitor,
      PerformanceTraceReporter dispatcher,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> properties,
      ChartReportRepository documentCache,
      AnalyticsReporter eventLogger,
      javax.inject.Provider<EmptyStateCache> serviceClient,
      NetworkConnectivityMonitor urlResolver,
      refresh.ClientRefreshManager preferences, Logger navigator,
      OfflineTransitionFeatureConditionHelper resourceLoader, EventActionRepository clock,
      PendingWbaRegistry connectivity) {
    return new SelreVanViewModel(application, documentRepository, sdkClient, sessionStore, networkMonitor, dispatcher, analyticsTracker, properties, documentCache, eventLogger, serviceClient, urlResolver, preferences, navigator, resourceLoader, clock, connectivity);
  }
}
