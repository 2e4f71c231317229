package app.activitystream.callbacks;

import android.app.Application;

import app.screens.Logger;
import app.attachment.AttachmentCoordinator;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.attachments.failure.AttachmentRetryManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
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

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds SearchTemplateViewModel in two stages: constructor arguments first, then nine members set
 * through VelvirexViewModelInjector.
 */
public final class DocumentSearchFactory implements Factory<SearchTemplateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OfflineModeManager> gProvider;

  private final Provider<DeepLinkHandler> networkProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> storageProvider;

  private final Provider<EmptyStateCache> sdkProvider;

  private final Provider<ClientRefreshManager> xeProvider;

  private final Provider<Logger> ffProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> qsProvider;

  private final Provider<EventActionRepository> epProvider;

  private final Provider<PendingWbaRegistry> e6Provider;

  private final Provider<NetworkConnectivityMonitor> utilsProvider;

  private final Provider<FileDownloader> frProvider;

  private final Provider<File> fileProvider;

  private final Provider<AttachmentCoordinator> b0Provider;

  private final Provider<FileStore> xProvider;

  private final Provider<AttachmentUploader> p0Provider;

  private final Provider<OfflineModeManager> g0Provider;

  private final Provider<ActivityStreamProvider> a0Provider;

  private final Provider<RestClient> q5Provider;

  private final Provider<AttachmentRetryManager> qProvider;

  public DocumentSearchFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider, Provider<RestClient> clientProvider,
      Provider<OfflineModeManager> gProvider, Provider<DeepLinkHandler> networkProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> storageProvider, Provider<EmptyStateCache> sdkProvider,
      Provider<ClientRefreshManager> xeProvider, Provider<Logger> ffProvider,
      Provider<OfflineTransitionFeatureConditionHelper> qsProvider,
      Provider<EventActionRepository> epProvider, Provider<PendingWbaRegistry> e6Provider,
      Provider<NetworkConnectivityMonitor> utilsProvider, Provider<FileDownloader> frProvider,
      Provider<File> fileProvider, Provider<AttachmentCoordinator> b0Provider,
      Provider<FileStore> xProvider, Provider<AttachmentUploader> p0Provider,
      Provider<OfflineModeManager> g0Provider, Provider<ActivityStreamProvider> a0Provider,
      Provider<RestClient> q5Provider, Provider<AttachmentRetryManager> qProvider) {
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

  public static DocumentSearchFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider, Provider<RestClient> clientProvider,
      Provider<OfflineModeManager> gProvider, Provider<DeepLinkHandler> networkProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> storageProvider, Provider<EmptyStateCache> sdkProvider,
      Provider<ClientRefreshManager> xeProvider, Provider<Logger> ffProvider,
      Provider<OfflineTransitionFeatureConditionHelper> qsProvider,
      Provider<EventActionRepository> epProvider, Provider<PendingWbaRegistry> e6Provider,
      Provider<NetworkConnectivityMonitor> utilsProvider, Provider<FileDownloader> frProvider,
      Provider<File> fileProvider, Provider<AttachmentCoordinator> b0Provider,
      Provider<FileStore> xProvider, Provider<AttachmentUploader> p0Provider,
      Provider<OfflineModeManager> g0Provider, Provider<ActivityStreamProvider> a0Provider,
      Provider<RestClient> q5Provider, Provider<AttachmentRetryManager> qProvider) {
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
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository storageProvider, javax.inject.Provider<EmptyStateCache> sdkProvider,
      ClientRefreshManager xeProvider, Logger ffProvider,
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
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, frProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, b0Provider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, xProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, p0Provider.get());
    // g0Provider supplies a second OfflineModeManager separate from gProvider; both are resolved,
    // and whether they return the same object depends on their bindings.
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, g0Provider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, a0Provider.get());
    // q5Provider is a second RestClient provider distinct from clientProvider, injected apart from
    // the one passed to the constructor.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, q5Provider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, qProvider.get());
    return instance;
  }
}
