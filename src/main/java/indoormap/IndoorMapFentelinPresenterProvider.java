/*
 * Assembles a FentelinMapViewModel for the injection graph in two phases over twenty-six stored
 * providers. In the first phase, get() resolves the seventeen constructor dependencies and calls
 * newInstance. In the second phase, it resolves the remaining providers and writes their values
 * into the finished object through AttachmentUploadViewModel_MembersInjector. Because of this
 * order, each get() returns a new view model whose attachment-related fields are set only after
 * its constructor has returned. newInstance covers the first phase alone, so a caller using it
 * directly must supply the later values itself.
 */
package indoormap;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.resources2.OfflineModeManager;
import app.screens.Logger;
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.FentelinMapViewModel;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import indoormap.logging.IndoorMapEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

import app.offline.OfflineTransitionFeatureConditionHelper;
import refresh.ClientRefreshManager;

/**
 * Builds the fentelin view model through its constructor, then sets nine more fields through the
 * attachment upload injector.
 */
public final class IndoorMapFentelinPresenterProvider implements Factory<FentelinMapViewModel> {
  /**
   * Each field from here through connectivityMonitor feeds the constructor phase, in declaration
   * order, which matches newInstance's parameter order.
   */
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  /**
   * serviceClient and secondaryServiceClient share the type RestClient. The first goes to the view
   * model constructor, the second to injectRestClient, and swapping them would still compile.
   */
  private final Provider<RestClient> serviceClient;

  /**
   * Both offlineModeManager and connectivity have type OfflineModeManager; swapping them
   * would still compile.
   */
  private final Provider<OfflineModeManager> offlineModeManager;

  private final Provider<DeepLinkHandler> deepLinkHandler;

  private final Provider<ServerPropertiesPreferences> properties;

  private final Provider<ChartReportRepository> chartReportRepository;

  private final Provider<FavoritesRepository> favoritesRepository;

  private final Provider<AppseeAnalyticsTracker> analytics;

  private final Provider<EmptyStateCache> emptyStateCache;

  private final Provider<ClientRefreshManager> clientRefreshManager;

  private final Provider<Logger> logger;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelper;

  private final Provider<IndoorMapEventLogger> eventLogger;

  private final Provider<EventActionRepository> eventActionRepository;

  private final Provider<PendingWbaRegistry> pendingWbaRegistry;

  /**
   * This is the last constructor-phase dependency. Its type differs from the OfflineModeManager
   * held in connectivity, so those two cannot be swapped without a compile error.
   */
  private final Provider<NetworkConnectivityMonitor> connectivityMonitor;

  /**
   * This is the first of the providers used only after construction. From here through
   * attachmentRetryManager, declaration order matches the order of the injector calls in get().
   */
  private final Provider<FileDownloader> fileDownloader;

  /**
   * The File this provider returns becomes the view model's attachments folder through
   * injectAttachmentsFolder.
   */
  private final Provider<File> cacheDir;

  private final Provider<AttachmentCoordinator> attachmentCoordinator;

  private final Provider<FileStore> storage;

  private final Provider<AttachmentUploader> attachmentUploader;

  private final Provider<OfflineModeManager> connectivity;

  /**
   * Its value goes to injectUploadState. Likewise, attachmentCoordinator goes to injectSession and
   * attachmentRetryManager to injectFailedFileStore, so field names here do not match the
   * injector's names; trace them through the calls in get().
   */
  private final Provider<ActivityStreamProvider> activityStreamProvider;

  private final Provider<RestClient> secondaryServiceClient;

  private final Provider<AttachmentRetryManager> attachmentRetryManager;

  /**
   * Only stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public IndoorMapFentelinPresenterProvider(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> serviceClient,
      Provider<OfflineModeManager> offlineModeManager,
      Provider<DeepLinkHandler> deepLinkHandler,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<FavoritesRepository> favoritesRepository,
      Provider<AppseeAnalyticsTracker> analytics, Provider<EmptyStateCache> emptyStateCache,
      Provider<ClientRefreshManager> clientRefreshManager,
      Provider<Logger> logger,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelper,
      Provider<IndoorMapEventLogger> eventLogger,
      Provider<EventActionRepository> eventActionRepository,
      Provider<PendingWbaRegistry> pendingWbaRegistry,
      Provider<NetworkConnectivityMonitor> connectivityMonitor,
      Provider<FileDownloader> fileDownloader, Provider<File> cacheDir,
      Provider<AttachmentCoordinator> attachmentCoordinator, Provider<FileStore> storage,
      Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> connectivity,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> secondaryServiceClient,
      Provider<AttachmentRetryManager> attachmentRetryManager) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.serviceClient = serviceClient;
    this.offlineModeManager = offlineModeManager;
    this.deepLinkHandler = deepLinkHandler;
    this.properties = properties;
    this.chartReportRepository = chartReportRepository;
    this.favoritesRepository = favoritesRepository;
    this.analytics = analytics;
    this.emptyStateCache = emptyStateCache;
    this.clientRefreshManager = clientRefreshManager;
    this.logger = logger;
    this.offlineTransitionHelper = offlineTransitionHelper;
    this.eventLogger = eventLogger;
    this.eventActionRepository = eventActionRepository;
    this.pendingWbaRegistry = pendingWbaRegistry;
    this.connectivityMonitor = connectivityMonitor;
    this.fileDownloader = fileDownloader;
    this.cacheDir = cacheDir;
    this.attachmentCoordinator = attachmentCoordinator;
    this.storage = storage;
    this.attachmentUploader = attachmentUploader;
    this.connectivity = connectivity;
    this.activityStreamProvider = activityStreamProvider;
    this.secondaryServiceClient = secondaryServiceClient;
    this.attachmentRetryManager = attachmentRetryManager;
  }

  @Override
  public FentelinMapViewModel get() {
    // properties, analytics and emptyStateCache pass as providers, not resolved values, so the view
    // model resolves them itself when needed.
    FentelinMapViewModel instance = newInstance(application.get(), documentRepository.get(), serviceClient.get(), offlineModeManager.get(), deepLinkHandler.get(), properties, chartReportRepository.get(), favoritesRepository.get(), analytics, emptyStateCache, clientRefreshManager.get(), logger.get(), offlineTransitionHelper.get(), eventLogger.get(), eventActionRepository.get(), pendingWbaRegistry.get(), connectivityMonitor.get());
    // Member injection starts only after the constructor has returned, so nothing the view model
    // does during construction can see these values yet.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, fileDownloader.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDir.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinator.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storage.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, attachmentUploader.get());
    // The connectivity provider is resolved separately from offlineModeManager, so the view model
    // receives one OfflineModeManager through its constructor and another here. The two are the
    // same object only if the bindings return a single instance.
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivity.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    // Because secondaryServiceClient is resolved apart from serviceClient, the view model may hold
    // two different RestClient objects, or one object twice if the binding returns a single
    // instance.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, secondaryServiceClient.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentRetryManager.get());
    // The instance is returned only after all nine injections succeed. If any provider throws,
    // get() throws too and the partly injected object is never handed out.
    return instance;
  }

  /**
   * Takes the same twenty-six providers in the same order as the constructor and adds no logic of
   * its own.
   */
  public static IndoorMapFentelinPresenterProvider create(
      Provider<Application> application, Provider<DocumentRepository> documentRepository,
      Provider<RestClient> serviceClient,
      Provider<OfflineModeManager> offlineModeManager,
      Provider<DeepLinkHandler> deepLinkHandler,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<FavoritesRepository> favoritesRepository,
      Provider<AppseeAnalyticsTracker> analytics, Provider<EmptyStateCache> emptyStateCache,
      Provider<ClientRefreshManager> clientRefreshManager,
      Provider<Logger> logger,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelper,
      Provider<IndoorMapEventLogger> eventLogger,
      Provider<EventActionRepository> eventActionRepository,
      Provider<PendingWbaRegistry> pendingWbaRegistry,
      Provider<NetworkConnectivityMonitor> connectivityMonitor,
      Provider<FileDownloader> fileDownloader, Provider<File> cacheDir,
      Provider<AttachmentCoordinator> attachmentCoordinator, Provider<FileStore> storage,
      Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> connectivity,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> secondaryServiceClient,
      Provider<AttachmentRetryManager> attachmentRetryManager) {
    return new IndoorMapFentelinPresenterProvider(application, documentRepository, serviceClient, offlineModeManager, deepLinkHandler, properties, chartReportRepository, favoritesRepository, analytics, emptyStateCache, clientRefreshManager, logger, offlineTransitionHelper, eventLogger, eventActionRepository, pendingWbaRegistry, connectivityMonitor, fileDownloader, cacheDir, attachmentCoordinator, storage, attachmentUploader, connectivity, activityStreamProvider, secondaryServiceClient, attachmentRetryManager);
  }

  /**
   * Covers the constructor phase only; properties, analytics and emptyStateCache are
   * javax.inject.Provider parameters because the view model constructor takes them in that form.
   */
  public static FentelinMapViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient serviceClient,
      OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler,
      javax.inject.Provider<ServerPropertiesPreferences> properties, ChartReportRepository chartReportRepository,
      FavoritesRepository favoritesRepository, javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      javax.inject.Provider<EmptyStateCache> emptyStateCache,
      ClientRefreshManager clientRefreshManager,
      Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
      IndoorMapEventLogger eventLogger, EventActionRepository eventActionRepository,
      PendingWbaRegistry pendingWbaRegistry, NetworkConnectivityMonitor connectivityMonitor) {
    return new FentelinMapViewModel(application, documentRepository, serviceClient, offlineModeManager, deepLinkHandler, properties, chartReportRepository, favoritesRepository, analytics, emptyStateCache, clientRefreshManager, logger, offlineTransitionHelper, eventLogger, eventActionRepository, pendingWbaRegistry, connectivityMonitor);
  }
}
