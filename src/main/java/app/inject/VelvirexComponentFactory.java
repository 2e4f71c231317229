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
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import talronor.PerformanceTraceReporter;

import failedfiles.FailedFileStore;

import java.io.File;

import internal.Factory;
import internal.InternalProvider;

import offlinetransition.OfflineTransitionFeatureConditionHelper;

import provider.Provider;

import refresh.ClientRefreshManager;

/**
 * Factory for FavoritesViewModel. It takes twenty-eight providers. Nineteen go to the constructor.
 * The other nine are set through AttachmentUploadViewModel_MembersInjector after construction,
 * because the view model also receives those injected fields.
 */
public final class VelvirexComponentFactory implements Factory<FavoritesViewModel> {
  private final InternalProvider<Application> applicationProvider;
  private final InternalProvider<DocumentRepository> repositoryProvider;
  private final InternalProvider<SdkSessionManager> velvirexProvider;
  private final InternalProvider<OfflineModeManager> sessionProvider;
  private final InternalProvider<DeepLinkHandler> gatewayProvider;
  private final InternalProvider<ServerPropertiesPreferences> settingsProvider;
  private final InternalProvider<PerformanceTraceReporter> featureProvider;
  private final InternalProvider<ChartReportRepository> pushProvider;
  private final InternalProvider<FavoritesRepository> dataProvider;
  private final InternalProvider<AppseeAnalyticsTracker> analyticsProvider;
  private final InternalProvider<EmptyStateCache> syncProvider;
  private final InternalProvider<ClientRefreshManager> boxProvider;
  private final InternalProvider<Logger> tracerProvider;
  private final InternalProvider<OfflineTransitionFeatureConditionHelper> graphProvider;
  private final InternalProvider<ThemeColors> headerProvider;
  private final InternalProvider<TabBarRepository> cacheProvider;
  private final InternalProvider<EventActionRepository> identityProvider;
  private final InternalProvider<PendingWbaRegistry> networkProvider;
  private final InternalProvider<NetworkConnectivityMonitor> clockProvider;
  private final InternalProvider<FileDownloader> navigationProvider;
  private final InternalProvider<File> fileProvider;
  private final InternalProvider<AttachmentCoordinator> mediaProvider;
  private final InternalProvider<FileStore> preferencesProvider;
  private final InternalProvider<AttachmentUploader> logProvider;
  /**
   * A second OfflineModeManager provider, separate from sessionProvider. It feeds the
   * injectConnectivity field, not the constructor.
   */
  private final InternalProvider<OfflineModeManager> notificationProvider;
  private final InternalProvider<ActivityStreamProvider> activityStreamProvider;
  /**
   * A second SdkSessionManager provider, separate from velvirexProvider. It is used only for
   * injectRestClient.
   */
  private final InternalProvider<SdkSessionManager> previewProvider;
  private final InternalProvider<FailedFileStore> storageProvider;

  public VelvirexComponentFactory(InternalProvider<Application> applicationProvider,
      InternalProvider<DocumentRepository> repositoryProvider,
      InternalProvider<SdkSessionManager> velvirexProvider, InternalProvider<OfflineModeManager> sessionProvider,
      InternalProvider<DeepLinkHandler> gatewayProvider,
      InternalProvider<ServerPropertiesPreferences> settingsProvider,
      InternalProvider<PerformanceTraceReporter> featureProvider, InternalProvider<ChartReportRepository> pushProvider,
      InternalProvider<FavoritesRepository> dataProvider, InternalProvider<AppseeAnalyticsTracker> analyticsProvider,
      InternalProvider<EmptyStateCache> syncProvider, InternalProvider<ClientRefreshManager> boxProvider,
      InternalProvider<Logger> tracerProvider,
      InternalProvider<OfflineTransitionFeatureConditionHelper> graphProvider,
      InternalProvider<ThemeColors> headerProvider, InternalProvider<TabBarRepository> cacheProvider,
      InternalProvider<EventActionRepository> identityProvider, InternalProvider<PendingWbaRegistry> networkProvider,
      InternalProvider<NetworkConnectivityMonitor> clockProvider,
      InternalProvider<FileDownloader> navigationProvider, InternalProvider<File> fileProvider,
      InternalProvider<AttachmentCoordinator> mediaProvider, InternalProvider<FileStore> preferencesProvider,
      InternalProvider<AttachmentUploader> logProvider,
      InternalProvider<OfflineModeManager> notificationProvider,
      InternalProvider<ActivityStreamProvider> activityStreamProvider,
      InternalProvider<SdkSessionManager> previewProvider,
      InternalProvider<FailedFileStore> storageProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.velvirexProvider = velvirexProvider;
    this.sessionProvider = sessionProvider;
    this.gatewayProvider = gatewayProvider;
    this.settingsProvider = settingsProvider;
    this.featureProvider = featureProvider;
    this.pushProvider = pushProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.syncProvider = syncProvider;
    this.boxProvider = boxProvider;
    this.tracerProvider = tracerProvider;
    this.graphProvider = graphProvider;
    this.headerProvider = headerProvider;
    this.cacheProvider = cacheProvider;
    this.identityProvider = identityProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
    this.navigationProvider = navigationProvider;
    this.fileProvider = fileProvider;
    this.mediaProvider = mediaProvider;
    this.preferencesProvider = preferencesProvider;
    this.logProvider = logProvider;
    this.notificationProvider = notificationProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.previewProvider = previewProvider;
    this.storageProvider = storageProvider;
  }

  public static VelvirexComponentFactory create(InternalProvider<Application> applicationProvider,
      InternalProvider<DocumentRepository> repositoryProvider,
      InternalProvider<SdkSessionManager> velvirexProvider, InternalProvider<OfflineModeManager> sessionProvider,
      InternalProvider<DeepLinkHandler> gatewayProvider,
      InternalProvider<ServerPropertiesPreferences> settingsProvider,
      InternalProvider<PerformanceTraceReporter> featureProvider, InternalProvider<ChartReportRepository> pushProvider,
      InternalProvider<FavoritesRepository> dataProvider, InternalProvider<AppseeAnalyticsTracker> analyticsProvider,
      InternalProvider<EmptyStateCache> syncProvider, InternalProvider<ClientRefreshManager> boxProvider,
      InternalProvider<Logger> tracerProvider,
      InternalProvider<OfflineTransitionFeatureConditionHelper> graphProvider,
      InternalProvider<ThemeColors> headerProvider, InternalProvider<TabBarRepository> cacheProvider,
      InternalProvider<EventActionRepository> identityProvider, InternalProvider<PendingWbaRegistry> networkProvider,
      InternalProvider<NetworkConnectivityMonitor> clockProvider,
      InternalProvider<FileDownloader> navigationProvider, InternalProvider<File> fileProvider,
      InternalProvider<AttachmentCoordinator> mediaProvider, InternalProvider<FileStore> preferencesProvider,
      InternalProvider<AttachmentUploader> logProvider,
      InternalProvider<OfflineModeManager> notificationProvider,
      InternalProvider<ActivityStreamProvider> activityStreamProvider,
      InternalProvider<SdkSessionManager> previewProvider,
      InternalProvider<FailedFileStore> storageProvider) {
    return new VelvirexComponentFactory(applicationProvider, repositoryProvider, velvirexProvider, sessionProvider, gatewayProvider, settingsProvider, featureProvider, pushProvider, dataProvider, analyticsProvider, syncProvider, boxProvider, tracerProvider, graphProvider, headerProvider, cacheProvider, identityProvider, networkProvider, clockProvider, navigationProvider, fileProvider, mediaProvider, preferencesProvider, logProvider, notificationProvider, activityStreamProvider, previewProvider, storageProvider);
  }

  /**
   * Constructor-only build. The nine attachment fields stay unset unless the caller injects them
   * too, as get() does.
   */
  public static FavoritesViewModel newInstance(Application application,
      DocumentRepository documentRepository, SdkSessionManager velvirexClient,
      OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      PerformanceTraceReporter performanceTraceRepository,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      Provider<AppseeAnalyticsTracker> appseePropertiesManagerProvider,
      Provider<EmptyStateCache> offlineSyncHandlerProvider,
      ClientRefreshManager deviceRegistrationManager, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionDescriptorHelper,
      Provider<ThemeColors> themeColorsProvider, TabBarRepository tabBarRepository,
      EventActionRepository eventActionRepository, PendingWbaRegistry openablePageHandler,
      NetworkConnectivityMonitor networkConnectivityMonitor) {
    return new FavoritesViewModel(application, documentRepository, velvirexClient, offlineModeManager, deepLinkHandler, serverPropertiesPreferencesProvider, performanceTraceRepository, chartReportRepository, favoritesRepository, appseePropertiesManagerProvider, offlineSyncHandlerProvider, deviceRegistrationManager, logger, offlineTransitionDescriptorHelper, themeColorsProvider, tabBarRepository, eventActionRepository, openablePageHandler, networkConnectivityMonitor);
  }

  @Override
  public FavoritesViewModel get() {
    // settingsProvider, analyticsProvider, syncProvider and headerProvider are passed as providers
    // without get(), to match the Provider parameters of newInstance. The remaining fifteen are
    // resolved now.
    FavoritesViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), velvirexProvider.get(), sessionProvider.get(), gatewayProvider.get(), settingsProvider, featureProvider.get(), pushProvider.get(), dataProvider.get(), analyticsProvider, syncProvider, boxProvider.get(), tracerProvider.get(), graphProvider.get(), headerProvider, cacheProvider.get(), identityProvider.get(), networkProvider.get(), clockProvider.get());
    // Field injection has to follow construction because it needs the instance. Until all nine
    // calls finish, the returned view model has not yet received all nine of its injected fields.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, navigationProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, mediaProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, preferencesProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, logProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, notificationProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, previewProvider.get());
    // The last of the nine injections. Any field added later needs its own call here before the
    // return.
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, storageProvider.get());
    // Each get() produces a new view model with all of its providers resolved again. Nothing is
    // cached across calls.
    return instance;
  }
}
