/*
 * Builds a FavoritesViewModel in two stages for Dagger. First, get() passes nineteen dependencies
 * to newInstance, which calls the FavoritesViewModel constructor; four of them go through as
 * unresolved providers. Then nine more dependencies are written into the new instance through
 * static setters of AttachmentUploadViewModel_MembersInjector, and only after that is the view
 * model returned. Those nine are set after the constructor returns, so the constructor cannot rely
 * on them, and a caller of newInstance alone gets a view model without them. All twenty-eight
 * providers are stored at construction and read on every get().
 */
package app.inject;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import talronor.PerformanceTraceReporter;

import app.attachments.failure.AttachmentRetryManager;

import java.io.File;

import dagger.internal.Factory;

import app.offline.OfflineTransitionFeatureConditionHelper;

import javax.inject.Provider;

import refresh.ClientRefreshManager;

public final class VelvirexComponentFactory implements Factory<FavoritesViewModel> {
  /**
   * The first nineteen fields, through networkConnectivityMonitorProvider, feed newInstance in
   * declaration order. The nine after it feed the member-injection calls in get(), also in
   * declaration order.
   */
  private final dagger.internal.Provider<Application> applicationProvider;
  private final dagger.internal.Provider<DocumentRepository> repositoryProvider;
  /**
   * Although named velvirexProvider, this field is typed Provider<RestClient>, and its value
   * becomes newInstance's velvirexClient argument.
   */
  private final dagger.internal.Provider<RestClient> velvirexProvider;
  private final dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final dagger.internal.Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final dagger.internal.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  private final dagger.internal.Provider<PerformanceTraceReporter> performanceTraceReporterProvider;
  private final dagger.internal.Provider<ChartReportRepository> chartReportRepositoryProvider;
  private final dagger.internal.Provider<FavoritesRepository> favoritesRepositoryProvider;
  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;
  private final dagger.internal.Provider<EmptyStateCache> emptyStateCacheProvider;
  private final dagger.internal.Provider<ClientRefreshManager> clientRefreshManagerProvider;
  private final dagger.internal.Provider<Logger> loggerProvider;
  private final dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider;
  private final dagger.internal.Provider<ThemeColors> themeColorsProvider;
  private final dagger.internal.Provider<TabBarRepository> tabBarRepositoryProvider;
  private final dagger.internal.Provider<EventActionRepository> eventActionRepositoryProvider;
  private final dagger.internal.Provider<PendingWbaRegistry> pendingWbaRegistryProvider;
  private final dagger.internal.Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
  /**
   * Typed FileDownloader, and its value is written through injectAttachmentDownloader.
   */
  private final dagger.internal.Provider<FileDownloader> attachmentDownloaderProvider;
  /**
   * Provides a java.io.File whose value reaches the view model only through
   * injectAttachmentsFolder.
   */
  private final dagger.internal.Provider<File> fileProvider;
  /**
   * Provides the AttachmentCoordinator that injectSession writes.
   */
  private final dagger.internal.Provider<AttachmentCoordinator> attachmentCoordinatorProvider;
  private final dagger.internal.Provider<FileStore> fileStoreProvider;
  /**
   * Provides the AttachmentUploader that injectUploadManager writes.
   */
  private final dagger.internal.Provider<AttachmentUploader> uploadManagerProvider;
  /**
   * A second OfflineModeManager provider, separate from offlineModeManagerProvider. It feeds the
   * injectConnectivity field, not the constructor.
   */
  private final dagger.internal.Provider<OfflineModeManager> connectivityProvider;
  /**
   * Its value is written by injectUploadState.
   */
  private final dagger.internal.Provider<ActivityStreamProvider> activityStreamProvider;
  /**
   * A second RestClient provider, separate from velvirexProvider. It is used only for
   * injectRestClient.
   */
  private final dagger.internal.Provider<RestClient> restClientProvider;
  /**
   * The name follows the setter injectFailedFileStore rather than the AttachmentRetryManager type
   * this field provides.
   */
  private final dagger.internal.Provider<AttachmentRetryManager> failedFileStoreProvider;

  /**
   * offlineModeManagerProvider and connectivityProvider share the type
   * Provider<OfflineModeManager>, and velvirexProvider and restClientProvider share
   * Provider<RestClient>. Swapping either pair in a call still compiles and silently sends each
   * dependency to the other destination. Every other parameter type is unique, so other
   * misorderings fail to compile.
   */
  public VelvirexComponentFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<DocumentRepository> repositoryProvider,
      dagger.internal.Provider<RestClient> velvirexProvider, dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider,
      dagger.internal.Provider<DeepLinkHandler> deepLinkHandlerProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      dagger.internal.Provider<PerformanceTraceReporter> performanceTraceReporterProvider, dagger.internal.Provider<ChartReportRepository> chartReportRepositoryProvider,
      dagger.internal.Provider<FavoritesRepository> favoritesRepositoryProvider, dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<EmptyStateCache> emptyStateCacheProvider, dagger.internal.Provider<ClientRefreshManager> clientRefreshManagerProvider,
      dagger.internal.Provider<Logger> loggerProvider,
      dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
      dagger.internal.Provider<ThemeColors> themeColorsProvider, dagger.internal.Provider<TabBarRepository> tabBarRepositoryProvider,
      dagger.internal.Provider<EventActionRepository> eventActionRepositoryProvider, dagger.internal.Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
      dagger.internal.Provider<FileDownloader> attachmentDownloaderProvider, dagger.internal.Provider<File> fileProvider,
      dagger.internal.Provider<AttachmentCoordinator> attachmentCoordinatorProvider, dagger.internal.Provider<FileStore> fileStoreProvider,
      dagger.internal.Provider<AttachmentUploader> uploadManagerProvider,
      dagger.internal.Provider<OfflineModeManager> connectivityProvider,
      dagger.internal.Provider<ActivityStreamProvider> activityStreamProvider,
      dagger.internal.Provider<RestClient> restClientProvider,
      dagger.internal.Provider<AttachmentRetryManager> failedFileStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.velvirexProvider = velvirexProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.loggerProvider = loggerProvider;
    this.offlineTransitionFeatureConditionHelperProvider = offlineTransitionFeatureConditionHelperProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
    this.fileProvider = fileProvider;
    this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.restClientProvider = restClientProvider;
    this.failedFileStoreProvider = failedFileStoreProvider;
  }

  /**
   * Has the same parameter list and order as the constructor and forwards it unchanged. The
   * same-typed pairs in that list need the same care here.
   */
  public static VelvirexComponentFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<DocumentRepository> repositoryProvider,
      dagger.internal.Provider<RestClient> velvirexProvider, dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider,
      dagger.internal.Provider<DeepLinkHandler> deepLinkHandlerProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      dagger.internal.Provider<PerformanceTraceReporter> performanceTraceReporterProvider, dagger.internal.Provider<ChartReportRepository> chartReportRepositoryProvider,
      dagger.internal.Provider<FavoritesRepository> favoritesRepositoryProvider, dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<EmptyStateCache> emptyStateCacheProvider, dagger.internal.Provider<ClientRefreshManager> clientRefreshManagerProvider,
      dagger.internal.Provider<Logger> loggerProvider,
      dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
      dagger.internal.Provider<ThemeColors> themeColorsProvider, dagger.internal.Provider<TabBarRepository> tabBarRepositoryProvider,
      dagger.internal.Provider<EventActionRepository> eventActionRepositoryProvider, dagger.internal.Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
      dagger.internal.Provider<FileDownloader> attachmentDownloaderProvider, dagger.internal.Provider<File> fileProvider,
      dagger.internal.Provider<AttachmentCoordinator> attachmentCoordinatorProvider, dagger.internal.Provider<FileStore> fileStoreProvider,
      dagger.internal.Provider<AttachmentUploader> uploadManagerProvider,
      dagger.internal.Provider<OfflineModeManager> connectivityProvider,
      dagger.internal.Provider<ActivityStreamProvider> activityStreamProvider,
      dagger.internal.Provider<RestClient> restClientProvider,
      dagger.internal.Provider<AttachmentRetryManager> failedFileStoreProvider) {
    return new VelvirexComponentFactory(applicationProvider, repositoryProvider, velvirexProvider, offlineModeManagerProvider, deepLinkHandlerProvider, serverPropertiesPreferencesProvider, performanceTraceReporterProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, analyticsProvider, emptyStateCacheProvider, clientRefreshManagerProvider, loggerProvider, offlineTransitionFeatureConditionHelperProvider, themeColorsProvider, tabBarRepositoryProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, networkConnectivityMonitorProvider, attachmentDownloaderProvider, fileProvider, attachmentCoordinatorProvider, fileStoreProvider, uploadManagerProvider, connectivityProvider, activityStreamProvider, restClientProvider, failedFileStoreProvider);
  }

  /**
   * Takes fifteen resolved values and four providers and forwards all nineteen unchanged to the
   * FavoritesViewModel constructor. The nine attachment members are not part of this path, so a
   * caller using newInstance directly gets them only by calling the same setters get() uses.
   */
  public static FavoritesViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient velvirexClient,
      OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      PerformanceTraceReporter performanceTraceReporter,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionDescriptorHelper,
      Provider<ThemeColors> themeColorsProvider, TabBarRepository tabBarRepository,
      EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry,
      NetworkConnectivityMonitor networkConnectivityMonitor) {
    return new FavoritesViewModel(application, documentRepository, velvirexClient, offlineModeManager, deepLinkHandler, serverPropertiesPreferencesProvider, performanceTraceReporter, chartReportRepository, favoritesRepository, appseeAnalyticsTrackerProvider, emptyStateCacheProvider, clientRefreshManager, logger, offlineTransitionDescriptorHelper, themeColorsProvider, tabBarRepository, eventActionRepository, pendingWbaRegistry, networkConnectivityMonitor);
  }

  /**
   * Each call builds a new FavoritesViewModel and then runs nine setters on it, all in the order
   * written. If any get() throws, construction or injection stops there and nothing is returned.
   */
  @Override
  public FavoritesViewModel get() {
    // serverPropertiesPreferencesProvider, analyticsProvider, emptyStateCacheProvider and themeColorsProvider are passed as providers
    // without get(), to match the Provider parameters of newInstance. The remaining fifteen are
    // resolved now.
    FavoritesViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), velvirexProvider.get(), offlineModeManagerProvider.get(), deepLinkHandlerProvider.get(), serverPropertiesPreferencesProvider, performanceTraceReporterProvider.get(), chartReportRepositoryProvider.get(), favoritesRepositoryProvider.get(), analyticsProvider, emptyStateCacheProvider, clientRefreshManagerProvider.get(), loggerProvider.get(), offlineTransitionFeatureConditionHelperProvider.get(), themeColorsProvider, tabBarRepositoryProvider.get(), eventActionRepositoryProvider.get(), pendingWbaRegistryProvider.get(), networkConnectivityMonitorProvider.get());
    // Each static setter writes one member on the newly constructed instance. The
    // FavoritesViewModel is passed where these setters expect their target type, so the view model
    // has to stay assignable to that type for this code to compile.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, attachmentDownloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinatorProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, fileStoreProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    // Uses connectivityProvider, the second OfflineModeManager source. The instance passed to the
    // constructor came from offlineModeManagerProvider, and the two are the same object only if
    // both providers return it.
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    // Uses restClientProvider rather than velvirexProvider, so the view model receives one
    // RestClient from its constructor and one from this setter. These are the same object only if
    // both providers return it.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, restClientProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, failedFileStoreProvider.get());
    // Callers of get() receive the view model only after all nine members have been set.
    return instance;
  }
}
