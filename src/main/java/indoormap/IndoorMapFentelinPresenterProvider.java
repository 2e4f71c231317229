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
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<RestClient> serviceClient;

  /**
   * Both networkClient and secondaryNetworkClient have type OfflineModeManager; swapping them
   * would still compile.
   */
  private final Provider<OfflineModeManager> networkClient;

  private final Provider<DeepLinkHandler> imageLoader;

  private final Provider<ServerPropertiesPreferences> properties;

  private final Provider<ChartReportRepository> userRepository;

  private final Provider<FavoritesRepository> syncRepository;

  private final Provider<AppseeAnalyticsTracker> analytics;

  private final Provider<EmptyStateCache> dataRepository;

  private final Provider<ClientRefreshManager> cameraManager;

  private final Provider<Logger> locationProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> settingsStore;

  private final Provider<IndoorMapEventLogger> notificationHelper;

  private final Provider<EventActionRepository> preferenceStore;

  private final Provider<PendingWbaRegistry> utilsHelper;

  private final Provider<NetworkConnectivityMonitor> crashReporter;

  private final Provider<FileDownloader> featureFlags;

  private final Provider<File> cacheDir;

  private final Provider<AttachmentCoordinator> ioDispatcher;

  private final Provider<FileStore> storage;

  private final Provider<AttachmentUploader> sessionStore;

  private final Provider<OfflineModeManager> secondaryNetworkClient;

  private final Provider<ActivityStreamProvider> activityStreamProvider;

  /**
   * Both serviceClient and secondaryServiceClient have type RestClient; keep the constructor and
   * injection orders distinct.
   */
  private final Provider<RestClient> secondaryServiceClient;

  private final Provider<AttachmentRetryManager> dispatcher;

  public IndoorMapFentelinPresenterProvider(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> serviceClient,
      Provider<OfflineModeManager> networkClient,
      Provider<DeepLinkHandler> imageLoader,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> userRepository,
      Provider<FavoritesRepository> syncRepository,
      Provider<AppseeAnalyticsTracker> analytics, Provider<EmptyStateCache> dataRepository,
      Provider<ClientRefreshManager> cameraManager,
      Provider<Logger> locationProvider,
      Provider<OfflineTransitionFeatureConditionHelper> settingsStore,
      Provider<IndoorMapEventLogger> notificationHelper,
      Provider<EventActionRepository> preferenceStore,
      Provider<PendingWbaRegistry> utilsHelper,
      Provider<NetworkConnectivityMonitor> crashReporter,
      Provider<FileDownloader> featureFlags, Provider<File> cacheDir,
      Provider<AttachmentCoordinator> ioDispatcher, Provider<FileStore> storage,
      Provider<AttachmentUploader> sessionStore,
      Provider<OfflineModeManager> secondaryNetworkClient,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> secondaryServiceClient,
      Provider<AttachmentRetryManager> dispatcher) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.serviceClient = serviceClient;
    this.networkClient = networkClient;
    this.imageLoader = imageLoader;
    this.properties = properties;
    this.userRepository = userRepository;
    this.syncRepository = syncRepository;
    this.analytics = analytics;
    this.dataRepository = dataRepository;
    this.cameraManager = cameraManager;
    this.locationProvider = locationProvider;
    this.settingsStore = settingsStore;
    this.notificationHelper = notificationHelper;
    this.preferenceStore = preferenceStore;
    this.utilsHelper = utilsHelper;
    this.crashReporter = crashReporter;
    this.featureFlags = featureFlags;
    this.cacheDir = cacheDir;
    this.ioDispatcher = ioDispatcher;
    this.storage = storage;
    this.sessionStore = sessionStore;
    this.secondaryNetworkClient = secondaryNetworkClient;
    this.activityStreamProvider = activityStreamProvider;
    this.secondaryServiceClient = secondaryServiceClient;
    this.dispatcher = dispatcher;
  }

  @Override
  public FentelinMapViewModel get() {
    // properties, analytics and dataRepository pass as providers, not resolved values, so the view
    // model resolves them itself when needed.
    FentelinMapViewModel instance = newInstance(application.get(), documentRepository.get(), serviceClient.get(), networkClient.get(), imageLoader.get(), properties, userRepository.get(), syncRepository.get(), analytics, dataRepository, cameraManager.get(), locationProvider.get(), settingsStore.get(), notificationHelper.get(), preferenceStore.get(), utilsHelper.get(), crashReporter.get());
    // These member injections run after construction, so the constructor cannot rely on these
    // fields.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, featureFlags.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDir.get());
    // The session field is filled from the provider held as ioDispatcher; the field names here do
    // not match the injected types.
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, ioDispatcher.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storage.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, sessionStore.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, secondaryNetworkClient.get());
    // The upload-state field receives the ActivityStreamProvider.
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, secondaryServiceClient.get());
    // The failed-file store receives the AttachmentRetryManager held as dispatcher.
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, dispatcher.get());
    return instance;
  }

  /**
   * Wraps all twenty-six providers without resolving any; the argument order must match the
   * constructor exactly.
   */
  public static IndoorMapFentelinPresenterProvider create(
      Provider<Application> application, Provider<DocumentRepository> documentRepository,
      Provider<RestClient> serviceClient,
      Provider<OfflineModeManager> networkClient,
      Provider<DeepLinkHandler> imageLoader,
      Provider<ServerPropertiesPreferences> properties,
      Provider<ChartReportRepository> userRepository,
      Provider<FavoritesRepository> syncRepository,
      Provider<AppseeAnalyticsTracker> analytics, Provider<EmptyStateCache> dataRepository,
      Provider<ClientRefreshManager> cameraManager,
      Provider<Logger> locationProvider,
      Provider<OfflineTransitionFeatureConditionHelper> settingsStore,
      Provider<IndoorMapEventLogger> notificationHelper,
      Provider<EventActionRepository> preferenceStore,
      Provider<PendingWbaRegistry> utilsHelper,
      Provider<NetworkConnectivityMonitor> crashReporter,
      Provider<FileDownloader> featureFlags, Provider<File> cacheDir,
      Provider<AttachmentCoordinator> ioDispatcher, Provider<FileStore> storage,
      Provider<AttachmentUploader> sessionStore,
      Provider<OfflineModeManager> secondaryNetworkClient,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> secondaryServiceClient,
      Provider<AttachmentRetryManager> dispatcher) {
    return new IndoorMapFentelinPresenterProvider(application, documentRepository, serviceClient, networkClient, imageLoader, properties, userRepository, syncRepository, analytics, dataRepository, cameraManager, locationProvider, settingsStore, notificationHelper, preferenceStore, utilsHelper, crashReporter, featureFlags, cacheDir, ioDispatcher, storage, sessionStore, secondaryNetworkClient, activityStreamProvider, secondaryServiceClient, dispatcher);
  }

  /**
   * Takes three parameters as inject.Provider, so those dependencies are left for the view model
   * to resolve later.
   */
  public static FentelinMapViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient serviceClient,
      OfflineModeManager networkClient, DeepLinkHandler imageLoader,
      javax.inject.Provider<ServerPropertiesPreferences> properties, ChartReportRepository userRepository,
      FavoritesRepository syncRepository, javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      javax.inject.Provider<EmptyStateCache> dataRepository,
      ClientRefreshManager cameraManager,
      Logger locationProvider,
      OfflineTransitionFeatureConditionHelper settingsStore,
      IndoorMapEventLogger notificationHelper, EventActionRepository preferenceStore,
      PendingWbaRegistry utilsHelper, NetworkConnectivityMonitor crashReporter) {
    return new FentelinMapViewModel(application, documentRepository, serviceClient, networkClient, imageLoader, properties, userRepository, syncRepository, analytics, dataRepository, cameraManager, locationProvider, settingsStore, notificationHelper, preferenceStore, utilsHelper, crashReporter);
  }
}
