/*
 * Assembles a SearchTemplateViewModel from twenty-four providers held in fields, in two stages. In
 * the first stage, get() resolves twelve constructor dependencies and forwards three more as
 * unresolved providers to newInstance, which calls the view model constructor. In the second
 * stage, nine further members are set one at a time on the finished instance through
 * AttachmentUploadViewModel_MembersInjector. Construction has to come first because the member
 * setters need an existing object. Each get() asks the providers again and returns a new view
 * model, so whether objects are shared across calls depends only on how each provider is bound.
 */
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
  /**
   * The fields from here through networkConnectivityMonitorProvider feed the constructor in
   * declaration order. The rest, from attachmentDownloaderProvider on, feed the member injections
   * in get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * This provider is passed to the constructor as the provider itself and is never resolved here,
   * so the view model chooses when to obtain the tracker. The same holds for propertiesProvider
   * and nullStateCacheProvider.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> reportRepositoryProvider;

  private final Provider<EmptyStateCache> nullStateCacheProvider;

  private final Provider<ClientRefreshManager> clientRefreshManagerProvider;

  private final Provider<Logger> docScreenLoggerProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider;

  private final Provider<EventActionRepository> eventActionRepositoryProvider;

  private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;

  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

  private final Provider<FileDownloader> attachmentDownloaderProvider;

  /**
   * Resolved in get() and injected as the attachments folder; which File it yields depends on its
   * binding.
   */
  private final Provider<File> fileProvider;

  /**
   * Supplies an AttachmentCoordinator that get() injects under the name session.
   */
  private final Provider<AttachmentCoordinator> sessionProvider;

  private final Provider<FileStore> storageProvider;

  private final Provider<AttachmentUploader> uploadManagerProvider;

  private final Provider<OfflineModeManager> connectivityProvider;

  /**
   * Supplies an ActivityStreamProvider that get() injects as the upload state.
   */
  private final Provider<ActivityStreamProvider> uploadStateProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Supplies an AttachmentRetryManager that get() injects as the failed-file store, the last
   * member set.
   */
  private final Provider<AttachmentRetryManager> failedFileStoreProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory creates no
   * dependencies; they are obtained on each get().
   */
  public DocumentSearchFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider, Provider<RestClient> clientProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> reportRepositoryProvider, Provider<EmptyStateCache> nullStateCacheProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> docScreenLoggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<FileDownloader> attachmentDownloaderProvider,
      Provider<File> fileProvider, Provider<AttachmentCoordinator> sessionProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider,
      Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> uploadStateProvider,
      Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.nullStateCacheProvider = nullStateCacheProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.docScreenLoggerProvider = docScreenLoggerProvider;
    this.offlineTransitionFeatureConditionHelperProvider = offlineTransitionFeatureConditionHelperProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
    this.fileProvider = fileProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.uploadStateProvider = uploadStateProvider;
    this.restClientProvider = restClientProvider;
    this.failedFileStoreProvider = failedFileStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twenty-four providers in the
   * same order and wrapping them unchanged.
   */
  public static DocumentSearchFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider, Provider<RestClient> clientProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> reportRepositoryProvider, Provider<EmptyStateCache> nullStateCacheProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> docScreenLoggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<FileDownloader> attachmentDownloaderProvider,
      Provider<File> fileProvider, Provider<AttachmentCoordinator> sessionProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider,
      Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> uploadStateProvider,
      Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
    return new DocumentSearchFactory(applicationProvider, repositoryProvider, clientProvider, offlineModeManagerProvider, deepLinkHandlerProvider, analyticsProvider, propertiesProvider, reportRepositoryProvider, nullStateCacheProvider, clientRefreshManagerProvider, docScreenLoggerProvider, offlineTransitionFeatureConditionHelperProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, networkConnectivityMonitorProvider, attachmentDownloaderProvider, fileProvider, sessionProvider, storageProvider, uploadManagerProvider, connectivityProvider, uploadStateProvider, restClientProvider, failedFileStoreProvider);
  }

  /**
   * Builds the view model from already-resolved values, except for the three parameters typed as
   * javax.inject.Provider, which are forwarded as providers. It performs only the constructor
   * stage: none of the nine member injections happen here, because those are done only in get().
   */
  public static SearchTemplateViewModel newInstance(Application applicationProvider,
      DocumentRepository repositoryProvider, RestClient clientProvider,
      OfflineModeManager offlineModeManagerProvider, DeepLinkHandler deepLinkHandlerProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      ChartReportRepository reportRepositoryProvider, javax.inject.Provider<EmptyStateCache> nullStateCacheProvider,
      ClientRefreshManager clientRefreshManagerProvider, Logger docScreenLoggerProvider,
      OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelperProvider, EventActionRepository eventActionRepositoryProvider,
      PendingWbaRegistry pendingWbaRegistryProvider, NetworkConnectivityMonitor networkConnectivityMonitorProvider) {
    return new SearchTemplateViewModel(applicationProvider, repositoryProvider, clientProvider, offlineModeManagerProvider, deepLinkHandlerProvider, analyticsProvider, propertiesProvider, reportRepositoryProvider, nullStateCacheProvider, clientRefreshManagerProvider, docScreenLoggerProvider, offlineTransitionFeatureConditionHelperProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, networkConnectivityMonitorProvider);
  }

  @Override
  public SearchTemplateViewModel get() {
    // Each get() call here runs at the moment the view model is requested. Several parameter types
    // repeat among the fields (RestClient and OfflineModeManager each have a second provider used
    // for member injection), so the argument positions must match the newInstance signature
    // exactly.
    SearchTemplateViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), clientProvider.get(), offlineModeManagerProvider.get(), deepLinkHandlerProvider.get(), analyticsProvider, propertiesProvider, reportRepositoryProvider.get(), nullStateCacheProvider, clientRefreshManagerProvider.get(), docScreenLoggerProvider.get(), offlineTransitionFeatureConditionHelperProvider.get(), eventActionRepositoryProvider.get(), pendingWbaRegistryProvider.get(), networkConnectivityMonitorProvider.get());
    // These setters run after the constructor has returned, so the values they inject are not yet
    // present while the SearchTemplateViewModel constructor runs.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, attachmentDownloaderProvider.get());
    // The File from fileProvider becomes the attachments folder.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, sessionProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    // connectivityProvider supplies a second OfflineModeManager separate from offlineModeManagerProvider; both are resolved,
    // and whether they return the same object depends on their bindings.
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, uploadStateProvider.get());
    // restClientProvider is a second RestClient provider distinct from clientProvider, injected apart from
    // the one passed to the constructor.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, restClientProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, failedFileStoreProvider.get());
    // Both stages are complete at this point; nothing here caches the instance, so the next get()
    // builds another one.
    return instance;
  }
}
