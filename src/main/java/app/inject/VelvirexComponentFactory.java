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

/**
 * Factory for FavoritesViewModel. It takes twenty-eight providers. Nineteen go to the constructor.
 * The other nine are set through AttachmentUploadViewModel_MembersInjector after construction,
 * because the view model also receives those injected fields.
 */
public final class VelvirexComponentFactory implements Factory<FavoritesViewModel> {
  private final dagger.internal.Provider<Application> applicationProvider;
  private final dagger.internal.Provider<DocumentRepository> repositoryProvider;
  private final dagger.internal.Provider<RestClient> velvirexProvider;
  private final dagger.internal.Provider<OfflineModeManager> sessionProvider;
  private final dagger.internal.Provider<DeepLinkHandler> gatewayProvider;
  private final dagger.internal.Provider<ServerPropertiesPreferences> settingsProvider;
  private final dagger.internal.Provider<PerformanceTraceReporter> featureProvider;
  private final dagger.internal.Provider<ChartReportRepository> pushProvider;
  private final dagger.internal.Provider<FavoritesRepository> dataProvider;
  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;
  private final dagger.internal.Provider<EmptyStateCache> syncProvider;
  private final dagger.internal.Provider<ClientRefreshManager> boxProvider;
  private final dagger.internal.Provider<Logger> tracerProvider;
  private final dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> graphProvider;
  private final dagger.internal.Provider<ThemeColors> headerProvider;
  private final dagger.internal.Provider<TabBarRepository> cacheProvider;
  private final dagger.internal.Provider<EventActionRepository> identityProvider;
  private final dagger.internal.Provider<PendingWbaRegistry> networkProvider;
  private final dagger.internal.Provider<NetworkConnectivityMonitor> clockProvider;
  private final dagger.internal.Provider<FileDownloader> navigationProvider;
  private final dagger.internal.Provider<File> fileProvider;
  private final dagger.internal.Provider<AttachmentCoordinator> mediaProvider;
  private final dagger.internal.Provider<FileStore> preferencesProvider;
  private final dagger.internal.Provider<AttachmentUploader> logProvider;
  /**
   * A second OfflineModeManager provider, separate from sessionProvider. It feeds the
   * injectConnectivity field, not the constructor.
   */
  private final dagger.internal.Provider<OfflineModeManager> notificationProvider;
  private final dagger.internal.Provider<ActivityStreamProvider> activityStreamProvider;
  /**
   * A second RestClient provider, separate from velvirexProvider. It is used only for
   * injectRestClient.
   */
  private final dagger.internal.Provider<RestClient> previewProvider;
  private final dagger.internal.Provider<AttachmentRetryManager> storageProvider;

  public VelvirexComponentFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<DocumentRepository> repositoryProvider,
      dagger.internal.Provider<RestClient> velvirexProvider, dagger.internal.Provider<OfflineModeManager> sessionProvider,
      dagger.internal.Provider<DeepLinkHandler> gatewayProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> settingsProvider,
      dagger.internal.Provider<PerformanceTraceReporter> featureProvider, dagger.internal.Provider<ChartReportRepository> pushProvider,
      dagger.internal.Provider<FavoritesRepository> dataProvider, dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<EmptyStateCache> syncProvider, dagger.internal.Provider<ClientRefreshManager> boxProvider,
      dagger.internal.Provider<Logger> tracerProvider,
      dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> graphProvider,
      dagger.internal.Provider<ThemeColors> headerProvider, dagger.internal.Provider<TabBarRepository> cacheProvider,
      dagger.internal.Provider<EventActionRepository> identityProvider, dagger.internal.Provider<PendingWbaRegistry> networkProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> clockProvider,
      dagger.internal.Provider<FileDownloader> navigationProvider, dagger.internal.Provider<File> fileProvider,
      dagger.internal.Provider<AttachmentCoordinator> mediaProvider, dagger.internal.Provider<FileStore> preferencesProvider,
      dagger.internal.Provider<AttachmentUploader> logProvider,
      dagger.internal.Provider<OfflineModeManager> notificationProvider,
      dagger.internal.Provider<ActivityStreamProvider> activityStreamProvider,
      dagger.internal.Provider<RestClient> previewProvider,
      dagger.internal.Provider<AttachmentRetryManager> storageProvider) {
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

  public static VelvirexComponentFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<DocumentRepository> repositoryProvider,
      dagger.internal.Provider<RestClient> velvirexProvider, dagger.internal.Provider<OfflineModeManager> sessionProvider,
      dagger.internal.Provider<DeepLinkHandler> gatewayProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> settingsProvider,
      dagger.internal.Provider<PerformanceTraceReporter> featureProvider, dagger.internal.Provider<ChartReportRepository> pushProvider,
      dagger.internal.Provider<FavoritesRepository> dataProvider, dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<EmptyStateCache> syncProvider, dagger.internal.Provider<ClientRefreshManager> boxProvider,
      dagger.internal.Provider<Logger> tracerProvider,
      dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> graphProvider,
      dagger.internal.Provider<ThemeColors> headerProvider, dagger.internal.Provider<TabBarRepository> cacheProvider,
      dagger.internal.Provider<EventActionRepository> identityProvider, dagger.internal.Provider<PendingWbaRegistry> networkProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> clockProvider,
      dagger.internal.Provider<FileDownloader> navigationProvider, dagger.internal.Provider<File> fileProvider,
      dagger.internal.Provider<AttachmentCoordinator> mediaProvider, dagger.internal.Provider<FileStore> preferencesProvider,
      dagger.internal.Provider<AttachmentUploader> logProvider,
      dagger.internal.Provider<OfflineModeManager> notificationProvider,
      dagger.internal.Provider<ActivityStreamProvider> activityStreamProvider,
      dagger.internal.Provider<RestClient> previewProvider,
      dagger.internal.Provider<AttachmentRetryManager> storageProvider) {
    return new VelvirexComponentFactory(applicationProvider, repositoryProvider, velvirexProvider, sessionProvider, gatewayProvider, settingsProvider, featureProvider, pushProvider, dataProvider, analyticsProvider, syncProvider, boxProvider, tracerProvider, graphProvider, headerProvider, cacheProvider, identityProvider, networkProvider, clockProvider, navigationProvider, fileProvider, mediaProvider, preferencesProvider, logProvider, notificationProvider, activityStreamProvider, previewProvider, storageProvider);
  }

  /**
   * Constructor-only build. The nine attachment fields stay unset unless the caller injects them
   * too, as get() does.
   */
  public static FavoritesViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient velvirexClient,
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
