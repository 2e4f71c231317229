/*
 * Builds ChartDocumentViewModel instances for Dagger in two stages. get() first resolves the
 * constructor dependencies and builds the object through newInstance(), then sets nine more fields
 * on it through AttachmentUploadViewModel_MembersInjector. Four constructor arguments are handed
 * over as Providers rather than resolved values, so the view model decides when to fetch them. The
 * factory only stores its twenty-eight providers: nothing is resolved until get() runs, and each
 * get() call yields a new view model. create() and the constructor take the same parameters in the
 * same order.
 */
package app.chart2;

import android.app.Application;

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
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import java.io.File;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.data.ReportBodyBuilder;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import talronor.PerformanceTraceReporter;

public final class DocumentServiceFactory implements Factory<ChartDocumentViewModel> {
  /**
   * The providers from here through pendingWbaRegistry feed the ChartDocumentViewModel constructor
   * in this order; the ones after it feed member injection.
   */
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<RestClient> restClient;

  private final Provider<OfflineModeManager> offlineModeManager;

  private final Provider<DeepLinkHandler> deepLinkHandler;

  /**
   * Like serverPropertiesPreferences, zenmeTixRepo and emptyStateCache, this provider is handed to
   * the view model unresolved, and this factory never calls its get().
   */
  private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker;

  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferences;

  private final Provider<PerformanceTraceReporter> performanceTraceReporter;

  private final Provider<ChartReportRepository> chartReportRepository;

  private final Provider<FavoritesRepository> favoritesRepository;

  private final Provider<ZenmeTixRepo> zenmeTixRepo;

  private final Provider<ReportBodyBuilder> reportBodyBuilder;

  private final Provider<EmptyStateCache> emptyStateCache;

  private final Provider<ClientRefreshManager> clientRefreshManager;

  private final Provider<Logger> logger;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper;

  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitor;

  private final Provider<EventActionRepository> eventActionRepository;

  private final Provider<PendingWbaRegistry> pendingWbaRegistry;

  private final Provider<FileDownloader> fileDownloader;

  /**
   * The attachments folder is requested from this provider again on every get() call.
   */
  private final Provider<File> attachmentsFolder;

  private final Provider<AttachmentCoordinator> attachmentCoordinator;

  private final Provider<FileStore> fileStore;

  private final Provider<AttachmentUploader> attachmentUploader;

  /**
   * A second OfflineModeManager provider, separate from offlineModeManager. The constructor gets
   * one and the injected connectivity field gets the other, and whether both yield the same object
   * depends on their bindings.
   */
  private final Provider<OfflineModeManager> connectivity;

  private final Provider<ActivityStreamProvider> activityStreamProvider;

  /**
   * Also separate from restClient; this one is set through injectRestClient after construction.
   */
  private final Provider<RestClient> uploadRestClient;

  private final Provider<AttachmentRetryManager> attachmentRetryManager;

  /**
   * No provider is called here, so dependencies are created only when get() runs.
   */
  public DocumentServiceFactory(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> restClient,
      Provider<OfflineModeManager> offlineModeManager, Provider<DeepLinkHandler> deepLinkHandler,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      Provider<PerformanceTraceReporter> performanceTraceReporter,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<FavoritesRepository> favoritesRepository,
      Provider<ZenmeTixRepo> zenmeTixRepo,
      Provider<ReportBodyBuilder> reportBodyBuilder, Provider<EmptyStateCache> emptyStateCache,
      Provider<ClientRefreshManager> clientRefreshManager, Provider<Logger> logger,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitor,
      Provider<EventActionRepository> eventActionRepository,
      Provider<PendingWbaRegistry> pendingWbaRegistry, Provider<FileDownloader> fileDownloader,
      Provider<File> attachmentsFolder, Provider<AttachmentCoordinator> attachmentCoordinator,
      Provider<FileStore> fileStore, Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> connectivity,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> uploadRestClient,
      Provider<AttachmentRetryManager> attachmentRetryManager) {
    // A null provider is not rejected here. For resolved dependencies it fails with a
    // NullPointerException in get(), and for the four passed-through ones it reaches the view
    // model as null.
    this.application = application;
    this.documentRepository = documentRepository;

    this.restClient = restClient;

    this.offlineModeManager = offlineModeManager;

    this.deepLinkHandler = deepLinkHandler;

    this.appseeAnalyticsTracker = appseeAnalyticsTracker;

    this.serverPropertiesPreferences = serverPropertiesPreferences;

    this.performanceTraceReporter = performanceTraceReporter;

    this.chartReportRepository = chartReportRepository;

    this.favoritesRepository = favoritesRepository;

    this.zenmeTixRepo = zenmeTixRepo;
    this.reportBodyBuilder = reportBodyBuilder;
    this.emptyStateCache = emptyStateCache;

    this.clientRefreshManager = clientRefreshManager;
    this.logger = logger;

    this.offlineTransitionFeatureConditionHelper = offlineTransitionFeatureConditionHelper;
    this.networkConnectivityMonitor = networkConnectivityMonitor;
    this.eventActionRepository = eventActionRepository;
    this.pendingWbaRegistry = pendingWbaRegistry;
    this.fileDownloader = fileDownloader;
    this.attachmentsFolder = attachmentsFolder;
    this.attachmentCoordinator = attachmentCoordinator;
    this.fileStore = fileStore;
    this.attachmentUploader = attachmentUploader;
    this.connectivity = connectivity;
    this.activityStreamProvider = activityStreamProvider;
    this.uploadRestClient = uploadRestClient;
    this.attachmentRetryManager = attachmentRetryManager;
  }

  @Override
  public ChartDocumentViewModel get() {
    // Arguments are evaluated left to right, so providers are resolved in parameter order,
    // starting with application. An exception from any of them stops construction before the later
    // ones are called. The four unresolved fields are passed as they are, which compiles because
    // dagger.internal.Provider extends javax.inject.Provider.
    ChartDocumentViewModel instance = newInstance(application.get(), documentRepository.get(), restClient.get(), offlineModeManager.get(), deepLinkHandler.get(), appseeAnalyticsTracker, serverPropertiesPreferences, performanceTraceReporter.get(), chartReportRepository.get(), favoritesRepository.get(), zenmeTixRepo, reportBodyBuilder.get(), emptyStateCache, clientRefreshManager.get(), logger.get(), offlineTransitionFeatureConditionHelper.get(), networkConnectivityMonitor.get(), eventActionRepository.get(), pendingWbaRegistry.get());
    // Field injection runs only after the constructor returns, so code in the
    // ChartDocumentViewModel constructor cannot rely on any of these nine fields yet.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, fileDownloader.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, attachmentsFolder.get());
    // Setter names differ from provider names: attachmentCoordinator goes to injectSession,
    // fileStore to injectStorage, and attachmentUploader to injectUploadManager.
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinator.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, fileStore.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, attachmentUploader.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivity.get());
    // activityStreamProvider fills the field set by injectUploadState, and attachmentRetryManager
    // below fills the one set by injectFailedFileStore.
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, uploadRestClient.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentRetryManager.get());
    // Each call returns a distinct instance, so any sharing or scoping has to come from the caller
    // or the providers.
    return instance;
  }

  /**
   * Static counterpart of the constructor with identical parameter order. Several parameters share
   * a type, such as the two RestClient and the two OfflineModeManager providers, so swapping them
   * would still compile; position alone decides which one feeds the constructor and which one is
   * injected.
   */
  public static DocumentServiceFactory create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> restClient,
      Provider<OfflineModeManager> offlineModeManager, Provider<DeepLinkHandler> deepLinkHandler,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      Provider<PerformanceTraceReporter> performanceTraceReporter,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<FavoritesRepository> favoritesRepository,
      Provider<ZenmeTixRepo> zenmeTixRepo,
      Provider<ReportBodyBuilder> reportBodyBuilder, Provider<EmptyStateCache> emptyStateCache,
      Provider<ClientRefreshManager> clientRefreshManager, Provider<Logger> logger,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitor,
      Provider<EventActionRepository> eventActionRepository,
      Provider<PendingWbaRegistry> pendingWbaRegistry, Provider<FileDownloader> fileDownloader,
      Provider<File> attachmentsFolder, Provider<AttachmentCoordinator> attachmentCoordinator,
      Provider<FileStore> fileStore, Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> connectivity,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> uploadRestClient,
      Provider<AttachmentRetryManager> attachmentRetryManager) {
    // Passes all twenty-eight providers straight through in the same order without resolving any.
    return new DocumentServiceFactory(application, documentRepository, restClient, offlineModeManager, deepLinkHandler, appseeAnalyticsTracker, serverPropertiesPreferences, performanceTraceReporter, chartReportRepository, favoritesRepository, zenmeTixRepo, reportBodyBuilder, emptyStateCache, clientRefreshManager, logger, offlineTransitionFeatureConditionHelper, networkConnectivityMonitor, eventActionRepository, pendingWbaRegistry, fileDownloader, attachmentsFolder, attachmentCoordinator, fileStore, attachmentUploader, connectivity, activityStreamProvider, uploadRestClient, attachmentRetryManager);
  }

  /**
   * Runs only the constructor, so a view model made here directly gets none of the nine
   * member-injected fields that get() adds afterwards. It takes resolved values, except for the
   * four javax.inject.Provider parameters.
   */
  public static ChartDocumentViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient restClient,
      OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      PerformanceTraceReporter performanceTraceReporter,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      javax.inject.Provider<ZenmeTixRepo> zenmeTixRepo,
      ReportBodyBuilder reportBodyBuilder, javax.inject.Provider<EmptyStateCache> emptyStateCache,
      ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
      NetworkConnectivityMonitor networkConnectivityMonitor,
      EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
    return new ChartDocumentViewModel(application, documentRepository, restClient, offlineModeManager, deepLinkHandler, appseeAnalyticsTracker, serverPropertiesPreferences, performanceTraceReporter, chartReportRepository, favoritesRepository, zenmeTixRepo, reportBodyBuilder, emptyStateCache, clientRefreshManager, logger, offlineTransitionFeatureConditionHelper, networkConnectivityMonitor, eventActionRepository, pendingWbaRegistry);
  }
}
