/*
 * Dagger factory that assembles MainViewModel in two stages: get() first passes sixteen
 * dependencies to the constructor through createInstance, then sets nine more through
 * AttachmentUploadViewModel_MembersInjector. Thirteen constructor arguments are resolved
 * instances, while the analytics tracker, server properties and empty-state cache are handed over
 * as unresolved providers. Each get() call resolves every provider again and returns a new view
 * model. Calling createInstance alone skips the second stage.
 */
package app.main;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import refresh.ClientRefreshManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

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

import java.io.File;

public final class VelvirexModuleFactory implements Factory<MainViewModel> {
  /**
   * Resolved on each get() and passed as the view model's first constructor argument.
   */
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  /**
   * This provider and sessionProvider both supply RestClient but are kept apart: this one
   * feeds the constructor, the other feeds injectRestClient.
   */
  private final Provider<RestClient> settingsProvider;

  /**
   * Supplies the OfflineModeManager for the constructor; offlineModeManagerProvider supplies a
   * separately resolved one for injectConnectivity.
   */
  private final Provider<OfflineModeManager> clockProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Passed on unresolved, so the view model decides when, or whether, the tracker is obtained.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Also passed to the constructor unresolved.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Also passed to the constructor unresolved.
   */
  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<ClientRefreshManager> clientRefreshManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider;

  private final Provider<EventActionRepository> eventActionRepositoryProvider;

  private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;

  private final Provider<NetworkConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Feeds injectAttachmentDownloader after construction.
   */
  private final Provider<FileDownloader> fileDownloaderProvider;

  /**
   * Supplies the File given to injectAttachmentsFolder.
   */
  private final Provider<File> fileProvider;

  /**
   * Feeds injectSession, so that slot receives an AttachmentCoordinator rather than a RestClient.
   */
  private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;

  /**
   * Feeds injectStorage.
   */
  private final Provider<FileStore> fileStoreProvider;

  /**
   * Feeds injectUploadManager.
   */
  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * Feeds injectConnectivity; it is resolved separately from clockProvider, so the two
   * OfflineModeManager instances may differ.
   */
  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * Feeds injectUploadState with an ActivityStreamProvider.
   */
  private final Provider<ActivityStreamProvider> activityStreamProvider;

  private final Provider<RestClient> sessionProvider;

  /**
   * Feeds injectFailedFileStore with an AttachmentRetryManager.
   */
  private final Provider<AttachmentRetryManager> retryManagerProvider;

  /**
   * Only stores the twenty-five providers; none is resolved until get() runs.
   */
  public VelvirexModuleFactory(final Provider<Application> application,
      final Provider<DocumentRepository> documentRepository,
      final Provider<RestClient> settings, final Provider<OfflineModeManager> clock,
      final Provider<DeepLinkHandler> deepLinkHandlerProvider, final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
      final Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      final Provider<ChartReportRepository> chartReportRepositoryProvider,
      final Provider<FavoritesRepository> favoritesRepositoryProvider, final Provider<EmptyStateCache> emptyStateCacheProvider,
      final Provider<ClientRefreshManager> clientRefreshManagerProvider, final Provider<Logger> loggerProvider,
      final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
      final Provider<EventActionRepository> eventActionRepositoryProvider,
      final Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      final Provider<NetworkConnectivityMonitor> connectivityMonitorProvider,
      final Provider<FileDownloader> fileDownloaderProvider, final Provider<File> file,
      final Provider<AttachmentCoordinator> attachmentCoordinatorProvider, final Provider<FileStore> fileStoreProvider,
      final Provider<AttachmentUploader> attachmentUploaderProvider,
      final Provider<OfflineModeManager> offlineModeManagerProvider,
      final Provider<ActivityStreamProvider> activityStreamProvider, final Provider<RestClient> session,
      final Provider<AttachmentRetryManager> retryManagerProvider) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.settingsProvider = settings;
    this.clockProvider = clock;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.loggerProvider = loggerProvider;
    this.offlineTransitionHelperProvider = offlineTransitionHelperProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileProvider = file;
    this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.sessionProvider = session;
    this.retryManagerProvider = retryManagerProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Swapping the two RestClient or
   * the two OfflineModeManager providers would still compile but would route each instance to the
   * other's slot.
   */
  public static VelvirexModuleFactory create(final Provider<Application> application,
      final Provider<DocumentRepository> documentRepository,
      final Provider<RestClient> settings, final Provider<OfflineModeManager> clock,
      final Provider<DeepLinkHandler> deepLinkHandlerProvider, final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
      final Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      final Provider<ChartReportRepository> chartReportRepositoryProvider,
      final Provider<FavoritesRepository> favoritesRepositoryProvider, final Provider<EmptyStateCache> emptyStateCacheProvider,
      final Provider<ClientRefreshManager> clientRefreshManagerProvider, final Provider<Logger> loggerProvider,
      final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
      final Provider<EventActionRepository> eventActionRepositoryProvider,
      final Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      final Provider<NetworkConnectivityMonitor> connectivityMonitorProvider,
      final Provider<FileDownloader> fileDownloaderProvider, final Provider<File> file,
      final Provider<AttachmentCoordinator> attachmentCoordinatorProvider, final Provider<FileStore> fileStoreProvider,
      final Provider<AttachmentUploader> attachmentUploaderProvider,
      final Provider<OfflineModeManager> offlineModeManagerProvider,
      final Provider<ActivityStreamProvider> activityStreamProvider, final Provider<RestClient> session,
      final Provider<AttachmentRetryManager> retryManagerProvider) {
    return new VelvirexModuleFactory(application, documentRepository, settings, clock, deepLinkHandlerProvider, analyticsTrackerProvider, serverPropertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, emptyStateCacheProvider, clientRefreshManagerProvider, loggerProvider, offlineTransitionHelperProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, connectivityMonitorProvider, fileDownloaderProvider, file, attachmentCoordinatorProvider, fileStoreProvider, attachmentUploaderProvider, offlineModeManagerProvider, activityStreamProvider, session, retryManagerProvider);
  }

  /**
   * Runs the constructor only, so a view model built here lacks the nine members that get()
   * injects afterwards. Three parameters are javax.inject.Provider, which lets get() pass its
   * stored providers straight through.
   */
  public static MainViewModel createInstance(Application application,
      DocumentRepository documentRepository, RestClient settings,
      OfflineModeManager clock, DeepLinkHandler deepLinkHandler,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> serverProperties,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      javax.inject.Provider<EmptyStateCache> emptyStateCache,
      ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
      EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry,
      NetworkConnectivityMonitor connectivityMonitor) {
    return new MainViewModel(application, documentRepository, settings, clock, deepLinkHandler, analyticsTracker, serverProperties, chartReportRepository, favoritesRepository, emptyStateCache, clientRefreshManager, logger, offlineTransitionHelper, eventActionRepository, pendingWbaRegistry, connectivityMonitor);
  }

  @Override
  public MainViewModel get() {
    // Construction comes first and injection after, so the MainViewModel constructor runs before
    // any injected member is set and cannot rely on them.
    MainViewModel mainViewModel = createInstance(application.get(), documentRepository.get(), settingsProvider.get(), clockProvider.get(), deepLinkHandlerProvider.get(), analyticsTrackerProvider, serverPropertiesProvider, chartReportRepositoryProvider.get(), favoritesRepositoryProvider.get(), emptyStateCacheProvider, clientRefreshManagerProvider.get(), loggerProvider.get(), offlineTransitionHelperProvider.get(), eventActionRepositoryProvider.get(), pendingWbaRegistryProvider.get(), connectivityMonitorProvider.get());
    // Each injection resolves its provider at this point, after all constructor providers have
    // been resolved, in the order written.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(mainViewModel, fileDownloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(mainViewModel, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(mainViewModel, attachmentCoordinatorProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(mainViewModel, fileStoreProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(mainViewModel, attachmentUploaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(mainViewModel, offlineModeManagerProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(mainViewModel, activityStreamProvider.get());
    // The second RestClient provider is resolved separately here, so its instance may
    // differ from the one given to the constructor.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(mainViewModel, sessionProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(mainViewModel, retryManagerProvider.get());
    // Returned only after all nine injections, so callers of get() receive a fully populated view
    // model.
    return mainViewModel;
  }
}
