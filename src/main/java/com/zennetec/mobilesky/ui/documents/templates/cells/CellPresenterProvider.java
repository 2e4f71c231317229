/*
 * Dagger factory for CellsViewModel: each get() call builds a fresh view model through newInstance
 * from fifteen dependencies, then sets nine more through
 * AttachmentUploadViewModel_MembersInjector. The provider fields are named independently of what
 * they supply, so the generic type, not the name, says what each one carries.
 * AppseeAnalyticsTracker, ServerPropertiesPreferences and EmptyStateCache are handed over as
 * providers instead of instances. Construction always comes before member injection, so the view
 * model's constructor cannot see the injected members.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.screens.Logger;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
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

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.offline.OfflineTransitionFeatureConditionHelper;

import app.resources2.OfflineModeManager;

import app.attachments.failure.AttachmentRetryManager;

import refresh.ClientRefreshManager;

public final class CellPresenterProvider implements Factory<CellsViewModel> {
  /**
   * Supplies the Application, the first argument to newInstance.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the DocumentRepository passed as the view model's second constructor argument.
   */
  private final Provider<DocumentRepository> utilsProvider;

  /**
   * Supplies the RestClient for the view model's constructor; the one set by member injection
   * comes from storageProvider.
   */
  private final Provider<RestClient> repositoryProvider;

  /**
   * Supplies an OfflineModeManager for the constructor; cacheDirProvider supplies the
   * OfflineModeManager given to injectConnectivity.
   */
  private final Provider<OfflineModeManager> storeProvider;

  /**
   * Supplies the DeepLinkHandler constructor argument.
   */
  private final Provider<DeepLinkHandler> offlineModeManagerProvider;

  /**
   * Passed to newInstance as the provider itself, without calling get(), so this factory never
   * obtains an AppseeAnalyticsTracker.
   */
  private final Provider<AppseeAnalyticsTracker> deepLinkHandlerProvider;

  /**
   * Like deepLinkHandlerProvider, handed over unresolved, here as a ServerPropertiesPreferences
   * provider.
   */
  private final Provider<ServerPropertiesPreferences> repositoryProvider2;

  /**
   * Supplies the ChartReportRepository constructor argument.
   */
  private final Provider<ChartReportRepository> analyticsTrackerProvider;

  /**
   * Handed over unresolved as an EmptyStateCache provider.
   */
  private final Provider<EmptyStateCache> propertiesProvider;

  /**
   * This field and the five after it each supply one constructor argument, resolved with get() on
   * every call to this factory's get().
   */
  private final Provider<ClientRefreshManager> featureFlagConditionHelperProvider;

  private final Provider<Logger> userPreferencesProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> emptyStateCacheProvider;

  private final Provider<EventActionRepository> loggerProvider;

  private final Provider<PendingWbaRegistry> clientRefreshManagerProvider;

  private final Provider<NetworkConnectivityMonitor> featureFlagsProvider;

  /**
   * From here on each field feeds one member-injection call; this one supplies the FileDownloader
   * for injectAttachmentDownloader.
   */
  private final Provider<FileDownloader> userRepositoryProvider;

  /**
   * Supplies the File given to injectAttachmentsFolder.
   */
  private final Provider<File> eventActionRepositoryProvider;

  /**
   * Supplies the AttachmentCoordinator given to injectSession.
   */
  private final Provider<AttachmentCoordinator> pendingWbaRegistryProvider;

  /**
   * Supplies the FileStore given to injectStorage.
   */
  private final Provider<FileStore> networkConnectivityMonitorProvider;

  /**
   * Supplies the AttachmentUploader given to injectUploadManager.
   */
  private final Provider<AttachmentUploader> fileDownloaderProvider;

  /**
   * Supplies the OfflineModeManager given to injectConnectivity.
   */
  private final Provider<OfflineModeManager> cacheDirProvider;

  /**
   * Supplies the ActivityStreamProvider given to injectUploadState.
   */
  private final Provider<ActivityStreamProvider> attachmentCoordinatorProvider;

  /**
   * A second RestClient provider, separate from repositoryProvider. get() passes it to
   * injectRestClient.
   */
  private final Provider<RestClient> storageProvider;

  /**
   * Supplies the AttachmentRetryManager given to injectFailedFileStore.
   */
  private final Provider<AttachmentRetryManager> attachmentUploaderProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CellPresenterProvider(Provider<Application> applicationProvider,
      Provider<DocumentRepository> utilsProvider, Provider<RestClient> repositoryProvider,
      Provider<OfflineModeManager> storeProvider,
      Provider<DeepLinkHandler> offlineModeManagerProvider,
      Provider<AppseeAnalyticsTracker> deepLinkHandlerProvider,
      Provider<ServerPropertiesPreferences> repositoryProvider2,
      Provider<ChartReportRepository> analyticsTrackerProvider,
      Provider<EmptyStateCache> propertiesProvider,
      Provider<ClientRefreshManager> featureFlagConditionHelperProvider,
      Provider<Logger> userPreferencesProvider,
      Provider<OfflineTransitionFeatureConditionHelper> emptyStateCacheProvider,
      Provider<EventActionRepository> loggerProvider,
      Provider<PendingWbaRegistry> clientRefreshManagerProvider,
      Provider<NetworkConnectivityMonitor> featureFlagsProvider,
      Provider<FileDownloader> userRepositoryProvider,
      Provider<File> eventActionRepositoryProvider,
      Provider<AttachmentCoordinator> pendingWbaRegistryProvider,
      Provider<FileStore> networkConnectivityMonitorProvider,
      Provider<AttachmentUploader> fileDownloaderProvider,
      Provider<OfflineModeManager> cacheDirProvider,
      Provider<ActivityStreamProvider> attachmentCoordinatorProvider,
      Provider<RestClient> storageProvider,
      Provider<AttachmentRetryManager> attachmentUploaderProvider) {
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.propertiesProvider = propertiesProvider;
    this.featureFlagConditionHelperProvider = featureFlagConditionHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.loggerProvider = loggerProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
    this.storageProvider = storageProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static CellPresenterProvider create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> utilsProvider, Provider<RestClient> repositoryProvider,
      Provider<OfflineModeManager> storeProvider,
      Provider<DeepLinkHandler> offlineModeManagerProvider,
      Provider<AppseeAnalyticsTracker> deepLinkHandlerProvider,
      Provider<ServerPropertiesPreferences> repositoryProvider2,
      Provider<ChartReportRepository> analyticsTrackerProvider,
      Provider<EmptyStateCache> propertiesProvider,
      Provider<ClientRefreshManager> featureFlagConditionHelperProvider,
      Provider<Logger> userPreferencesProvider,
      Provider<OfflineTransitionFeatureConditionHelper> emptyStateCacheProvider,
      Provider<EventActionRepository> loggerProvider,
      Provider<PendingWbaRegistry> clientRefreshManagerProvider,
      Provider<NetworkConnectivityMonitor> featureFlagsProvider,
      Provider<FileDownloader> userRepositoryProvider,
      Provider<File> eventActionRepositoryProvider,
      Provider<AttachmentCoordinator> pendingWbaRegistryProvider,
      Provider<FileStore> networkConnectivityMonitorProvider,
      Provider<AttachmentUploader> fileDownloaderProvider,
      Provider<OfflineModeManager> cacheDirProvider,
      Provider<ActivityStreamProvider> attachmentCoordinatorProvider,
      Provider<RestClient> storageProvider,
      Provider<AttachmentRetryManager> attachmentUploaderProvider) {
    return new CellPresenterProvider(applicationProvider, utilsProvider, repositoryProvider, storeProvider, offlineModeManagerProvider, deepLinkHandlerProvider, repositoryProvider2, analyticsTrackerProvider, propertiesProvider, featureFlagConditionHelperProvider, userPreferencesProvider, emptyStateCacheProvider, loggerProvider, clientRefreshManagerProvider, featureFlagsProvider, userRepositoryProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, networkConnectivityMonitorProvider, fileDownloaderProvider, cacheDirProvider, attachmentCoordinatorProvider, storageProvider, attachmentUploaderProvider);
  }

  /**
   * Returns the view model without any of the nine members that get() injects afterwards; three
   * parameters are javax.inject.Provider, which the dagger.internal.Provider fields satisfy when
   * passed directly.
   */
  public static CellsViewModel newInstance(Application application, DocumentRepository repository,
      RestClient repositoryProvider, OfflineModeManager store,
      DeepLinkHandler offlineModeManagerProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> deepLinkHandlerProvider,
      javax.inject.Provider<ServerPropertiesPreferences> repositoryProvider2, ChartReportRepository analyticsTrackerProvider,
      javax.inject.Provider<EmptyStateCache> propertiesProvider,
      ClientRefreshManager featureFlagConditionHelperProvider, Logger userPreferencesProvider,
      OfflineTransitionFeatureConditionHelper emptyStateCacheProvider,
      EventActionRepository loggerProvider, PendingWbaRegistry clientRefreshManagerProvider,
      NetworkConnectivityMonitor featureFlagsProvider) {
    return new CellsViewModel(application, repository, repositoryProvider, store, offlineModeManagerProvider, deepLinkHandlerProvider, repositoryProvider2, analyticsTrackerProvider, propertiesProvider, featureFlagConditionHelperProvider, userPreferencesProvider, emptyStateCacheProvider, loggerProvider, clientRefreshManagerProvider, featureFlagsProvider);
  }

  @Override
  public CellsViewModel get() {
    // Resolves twelve dependencies with get() and passes the remaining three providers as they
    // are.
    CellsViewModel instance = newInstance(applicationProvider.get(), utilsProvider.get(), repositoryProvider.get(), storeProvider.get(), offlineModeManagerProvider.get(), deepLinkHandlerProvider, repositoryProvider2, analyticsTrackerProvider.get(), propertiesProvider, featureFlagConditionHelperProvider.get(), userPreferencesProvider.get(), emptyStateCacheProvider.get(), loggerProvider.get(), clientRefreshManagerProvider.get(), featureFlagsProvider.get());
    // Member injection runs only after the constructor has returned, in this fixed order, each
    // call pulling a value from its provider at this point.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, userRepositoryProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, eventActionRepositoryProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, pendingWbaRegistryProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, networkConnectivityMonitorProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, fileDownloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, cacheDirProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, attachmentCoordinatorProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentUploaderProvider.get());
    // The instance is fully set up only once all nine calls above have run.
    return instance;
  }
}
