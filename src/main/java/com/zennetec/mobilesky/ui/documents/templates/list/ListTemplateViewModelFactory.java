/*
 * Dagger factory that builds a ListTemplateViewModel in two stages. get() first resolves the
 * inputs of the twenty-argument constructor and passes them through newInstance, then sets nine
 * further fields through AttachmentUploadViewModel_MembersInjector. The twenty-nine providers, one
 * per constructor input or injected field, are stored by the constructor and read only in get().
 * Four constructor inputs (the analytics tracker, server properties, empty-state cache and
 * ApiVersion) are handed over as providers rather than instances, so the view model resolves them
 * when it needs them. create() is a static way to build the factory, and newInstance() builds a
 * view model with the constructor alone.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import android.app.Application;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.data.ReportBodyBuilder;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Provider;

import templates.TemplateService;

import app.offline.OfflineTransitionFeatureConditionHelper;

import refresh.ClientRefreshManager;

public final class ListTemplateViewModelFactory implements Factory<ListTemplateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<TabBarRepository> tabBarRepositoryProvider;

  /**
   * The RestClient for the view model's constructor; restClientProvider supplies the one injected
   * afterwards.
   */
  private final Provider<RestClient> sdkSessionProvider;

  /**
   * The OfflineModeManager for the constructor; connectivityProvider supplies the field-injected
   * one.
   */
  private final Provider<OfflineModeManager> offlineModeProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Passed to the view model as a provider and never resolved by this factory; the same holds for
   * the server properties, empty-state cache and ApiVersion providers.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<ReportBodyBuilder> reportBodyBuilderProvider;

  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<ClientRefreshManager> clientRefreshManagerProvider;

  private final Provider<TemplateService> templateServiceProvider;

  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider;

  private final Provider<EventActionRepository> eventActionRepositoryProvider;

  private final Provider<ApiVersion> apiVersionProvider;

  private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  /**
   * Its File is injected as the attachments folder.
   */
  private final Provider<File> fileProvider;

  private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;

  private final Provider<FileStore> storageProvider;

  /**
   * Its AttachmentUploader is injected through injectUploadManager.
   */
  private final Provider<AttachmentUploader> userProvider;

  private final Provider<OfflineModeManager> connectivityProvider;

  /**
   * Its ActivityStreamProvider is injected through injectUploadState.
   */
  private final Provider<ActivityStreamProvider> activityStreamFactoryProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Its AttachmentRetryManager is injected through injectFailedFileStore.
   */
  private final Provider<AttachmentRetryManager> templateFactoryProvider;

  /**
   * Parameter order matters: create() and the generated wiring pass providers by position. Two
   * pairs share a type (RestClient and OfflineModeManager), so swapping them would still
   * compile but wire the wrong instance.
   */
  public ListTemplateViewModelFactory(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<TabBarRepository> tabBarRepositoryProvider, Provider<RestClient> sdkSessionProvider, Provider<OfflineModeManager> offlineModeProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ChartReportRepository> chartReportRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesProvider, Provider<ReportBodyBuilder> reportBodyBuilderProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<TemplateService> templateServiceProvider, Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<ApiVersion> apiVersionProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<File> fileProvider, Provider<AttachmentCoordinator> attachmentCoordinatorProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> userProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> activityStreamFactoryProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> templateFactoryProvider) {
    // Only stores the providers; none is called before get().
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.sdkSessionProvider = sdkSessionProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.reportBodyBuilderProvider = reportBodyBuilderProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.templateServiceProvider = templateServiceProvider;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
    this.loggerProvider = loggerProvider;
    this.offlineTransitionHelperProvider = offlineTransitionHelperProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileProvider = fileProvider;
    this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
    this.storageProvider = storageProvider;
    this.userProvider = userProvider;
    this.connectivityProvider = connectivityProvider;
    this.activityStreamFactoryProvider = activityStreamFactoryProvider;
    this.restClientProvider = restClientProvider;
    this.templateFactoryProvider = templateFactoryProvider;
  }

  @Override
  public ListTemplateViewModel get() {
    // The constructor runs first, and the member injections below follow after it returns, so the
    // fields they set are still unset while the constructor runs. Each get() call builds a new
    // view model and asks every provider again.
    ListTemplateViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), tabBarRepositoryProvider.get(), sdkSessionProvider.get(), offlineModeProvider.get(), deepLinkHandlerProvider.get(), analyticsProvider, chartReportRepositoryProvider.get(), favoritesRepositoryProvider.get(), serverPropertiesProvider, reportBodyBuilderProvider.get(), emptyStateCacheProvider, clientRefreshManagerProvider.get(), templateServiceProvider.get(), networkConnectivityMonitorProvider.get(), loggerProvider.get(), offlineTransitionHelperProvider.get(), eventActionRepositoryProvider.get(), apiVersionProvider, pendingWbaRegistryProvider.get());
    // These static calls compile only while ListTemplateViewModel can be passed where the
    // attachment view model's injector expects its own type.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, fileDownloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinatorProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, userProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamFactoryProvider.get());
    // The RestClient from restClientProvider is injected here, while sdkSessionProvider's
    // instance went to the constructor.
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, restClientProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, templateFactoryProvider.get());
    // The view model is returned only after all nine fields have been set.
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them.
   */
  public static ListTemplateViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TabBarRepository> tabBarRepositoryProvider, Provider<RestClient> sdkSessionProvider,
      Provider<OfflineModeManager> offlineModeProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ReportBodyBuilder> reportBodyBuilderProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider,
      Provider<TemplateService> templateServiceProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
      Provider<Logger> loggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider,
      Provider<ApiVersion> apiVersionProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<FileDownloader> fileDownloaderProvider, Provider<File> fileProvider,
      Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> userProvider,
      Provider<OfflineModeManager> connectivityProvider,
      Provider<ActivityStreamProvider> activityStreamFactoryProvider,
      Provider<RestClient> restClientProvider,
      Provider<AttachmentRetryManager> templateFactoryProvider) {
    return new ListTemplateViewModelFactory(applicationProvider, documentRepositoryProvider, tabBarRepositoryProvider, sdkSessionProvider, offlineModeProvider, deepLinkHandlerProvider, analyticsProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, serverPropertiesProvider, reportBodyBuilderProvider, emptyStateCacheProvider, clientRefreshManagerProvider, templateServiceProvider, networkConnectivityMonitorProvider, loggerProvider, offlineTransitionHelperProvider, eventActionRepositoryProvider, apiVersionProvider, pendingWbaRegistryProvider, fileDownloaderProvider, fileProvider, attachmentCoordinatorProvider, storageProvider, userProvider, connectivityProvider, activityStreamFactoryProvider, restClientProvider, templateFactoryProvider);
  }

  /**
   * Runs the constructor alone, so a caller using it directly gets none of the nine member
   * injections that get() adds.
   */
  public static ListTemplateViewModel newInstance(Application application,
      DocumentRepository documentRepository, TabBarRepository tabBarRepository,
      RestClient sdkSession, OfflineModeManager offlineModeManager,
      DeepLinkHandler deepLinkHandler, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      ReportBodyBuilder reportBodyBuilder, javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider,
      ClientRefreshManager clientRefreshManager, TemplateService templateService,
      NetworkConnectivityMonitor networkConnectivityMonitor, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
      EventActionRepository eventActionRepository, javax.inject.Provider<ApiVersion> apiVersionProvider,
      PendingWbaRegistry pendingWbaRegistry) {
    return new ListTemplateViewModel(application, documentRepository, tabBarRepository, sdkSession, offlineModeManager, deepLinkHandler, analyticsProvider, chartReportRepository, favoritesRepository, serverPropertiesProvider, reportBodyBuilder, emptyStateCacheProvider, clientRefreshManager, templateService, networkConnectivityMonitor, logger, offlineTransitionHelper, eventActionRepository, apiVersionProvider, pendingWbaRegistry);
  }
}
