package app.activitystream.callbacks;

import android.app.Application;

import app.screens.ScreenRouter;
import app.attachment.AttachmentCoordinator;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.attachments.failure.AttachmentRetryManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.UiRulesErrorHandler;
import com.zennetec.mobilesky.ui.velvirex.VelvirexViewModelInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import java.io.File;

import lw.e_2;
import lw.k;

/**
 * Builds SearchTemplateViewModel in two stages: constructor arguments first, then nine members set
 * through VelvirexViewModelInjector.
 */
public final class DocumentSearchFactory implements e_2<SearchTemplateViewModel> {
  private final k<Application> applicationProvider;

  private final k<DocumentRepository> repositoryProvider;

  private final k<RestClient> clientProvider;

  private final k<OfflineModeManager> gProvider;

  private final k<DeepLinkHandler> networkProvider;

  private final k<AppseeAnalyticsTracker> analyticsProvider;

  private final k<ServerPropertiesPreferences> propertiesProvider;

  private final k<ChartReportRepository> storageProvider;

  private final k<UiRulesErrorHandler> sdkProvider;

  private final k<ClientRefreshManager> xeProvider;

  private final k<ScreenRouter> ffProvider;

  private final k<OfflineTransitionFeatureConditionHelper> qsProvider;

  private final k<EventActionRepository> epProvider;

  private final k<PendingWbaRegistry> e6Provider;

  private final k<NetworkConnectivityMonitor> utilsProvider;

  private final k<FileDownloader> frProvider;

  private final k<File> fileProvider;

  private final k<AttachmentCoordinator> b0Provider;

  private final k<FileStore> xProvider;

  private final k<AttachmentUploader> p0Provider;

  private final k<OfflineModeManager> g0Provider;

  private final k<ActivityStreamProvider> a0Provider;

  private final k<RestClient> q5Provider;

  private final k<AttachmentRetryManager> qProvider;

  public DocumentSearchFactory(k<Application> applicationProvider,
      k<DocumentRepository> repositoryProvider, k<RestClient> clientProvider,
      k<OfflineModeManager> gProvider, k<DeepLinkHandler> networkProvider,
      k<AppseeAnalyticsTracker> analyticsProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<ChartReportRepository> storageProvider, k<UiRulesErrorHandler> sdkProvider,
      k<ClientRefreshManager> xeProvider, k<ScreenRouter> ffProvider,
      k<OfflineTransitionFeatureConditionHelper> qsProvider,
      k<EventActionRepository> epProvider, k<PendingWbaRegistry> e6Provider,
      k<NetworkConnectivityMonitor> utilsProvider, k<FileDownloader> frProvider,
      k<File> fileProvider, k<AttachmentCoordinator> b0Provider,
      k<FileStore> xProvider, k<AttachmentUploader> p0Provider,
      k<OfflineModeManager> g0Provider, k<ActivityStreamProvider> a0Provider,
      k<RestClient> q5Provider, k<AttachmentRetryManager> qProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.gProvider = gProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.storageProvider = storageProvider;
    this.sdkProvider = sdkProvider;
    this.xeProvider = xeProvider;
    this.ffProvider = ffProvider;
    this.qsProvider = qsProvider;
    this.epProvider = epProvider;
    this.e6Provider = e6Provider;
    this.utilsProvider = utilsProvider;
    this.frProvider = frProvider;
    this.fileProvider = fileProvider;
    this.b0Provider = b0Provider;
    this.xProvider = xProvider;
    this.p0Provider = p0Provider;
    this.g0Provider = g0Provider;
    this.a0Provider = a0Provider;
    this.q5Provider = q5Provider;
    this.qProvider = qProvider;
  }

  public static DocumentSearchFactory create(k<Application> applicationProvider,
      k<DocumentRepository> repositoryProvider, k<RestClient> clientProvider,
      k<OfflineModeManager> gProvider, k<DeepLinkHandler> networkProvider,
      k<AppseeAnalyticsTracker> analyticsProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<ChartReportRepository> storageProvider, k<UiRulesErrorHandler> sdkProvider,
      k<ClientRefreshManager> xeProvider, k<ScreenRouter> ffProvider,
      k<OfflineTransitionFeatureConditionHelper> qsProvider,
      k<EventActionRepository> epProvider, k<PendingWbaRegistry> e6Provider,
      k<NetworkConnectivityMonitor> utilsProvider, k<FileDownloader> frProvider,
      k<File> fileProvider, k<AttachmentCoordinator> b0Provider,
      k<FileStore> xProvider, k<AttachmentUploader> p0Provider,
      k<OfflineModeManager> g0Provider, k<ActivityStreamProvider> a0Provider,
      k<RestClient> q5Provider, k<AttachmentRetryManager> qProvider) {
    return new DocumentSearchFactory(applicationProvider, repositoryProvider, clientProvider, gProvider, networkProvider, analyticsProvider, propertiesProvider, storageProvider, sdkProvider, xeProvider, ffProvider, qsProvider, epProvider, e6Provider, utilsProvider, frProvider, fileProvider, b0Provider, xProvider, p0Provider, g0Provider, a0Provider, q5Provider, qProvider);
  }

  /**
   * The analytics, server properties and UI rules error handler arguments are unresolved
   * providers; all others are instances. The order must match the SearchTemplateViewModel
   * constructor.
   */
  public static SearchTemplateViewModel newInstance(Application applicationProvider,
      DocumentRepository repositoryProvider, RestClient clientProvider,
      OfflineModeManager gProvider, DeepLinkHandler networkProvider,
      oy.b<AppseeAnalyticsTracker> analyticsProvider,
      oy.b<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository storageProvider, oy.b<UiRulesErrorHandler> sdkProvider,
      ClientRefreshManager xeProvider, ScreenRouter ffProvider,
      OfflineTransitionFeatureConditionHelper qsProvider, EventActionRepository epProvider,
      PendingWbaRegistry e6Provider, NetworkConnectivityMonitor utilsProvider) {
    return new SearchTemplateViewModel(applicationProvider, repositoryProvider, clientProvider, gProvider, networkProvider, analyticsProvider, propertiesProvider, storageProvider, sdkProvider, xeProvider, ffProvider, qsProvider, epProvider, e6Provider, utilsProvider);
  }

  @Override
  public SearchTemplateViewModel get() {
    // Only the first fifteen dependencies go to the constructor; the rest are injected afterwards,
    // so the view model's constructor cannot rely on them.
    SearchTemplateViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), clientProvider.get(), gProvider.get(), networkProvider.get(), analyticsProvider, propertiesProvider, storageProvider.get(), sdkProvider, xeProvider.get(), ffProvider.get(), qsProvider.get(), epProvider.get(), e6Provider.get(), utilsProvider.get());
    // The injections run after construction and before the instance is returned, so callers of get
    // receive a fully populated view model. Each provider is resolved at this point, once per
    // call.
    VelvirexViewModelInjector.injectAttachmentDownloader(instance, frProvider.get());
    VelvirexViewModelInjector.injectAttachmentsFolder(instance, fileProvider.get());
    VelvirexViewModelInjector.injectSession(instance, b0Provider.get());
    VelvirexViewModelInjector.injectStorage(instance, xProvider.get());
    VelvirexViewModelInjector.injectUploadManager(instance, p0Provider.get());
    // g0Provider supplies a second OfflineModeManager separate from gProvider; both are resolved,
    // and whether they return the same object depends on their bindings.
    VelvirexViewModelInjector.injectConnectivity(instance, g0Provider.get());
    VelvirexViewModelInjector.injectUploadState(instance, a0Provider.get());
    // q5Provider is a second RestClient provider distinct from clientProvider, injected apart from
    // the one passed to the constructor.
    VelvirexViewModelInjector.injectRestClient(instance, q5Provider.get());
    VelvirexViewModelInjector.injectFailedFileStore(instance, qProvider.get());
    return instance;
  }
}
