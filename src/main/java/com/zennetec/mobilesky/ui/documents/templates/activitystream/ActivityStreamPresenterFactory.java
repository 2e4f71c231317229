/*
 * Builds ActivityStreamViewModel instances for Dagger from 26 stored providers. Each get() call
 * first constructs the view model through newInstance with 15 arguments. It then sets nine fields
 * through AttachmentUploadViewModel_MembersInjector and two through
 * ActivityStreamPresenterMembersInjector. create and the constructor only keep the providers, so
 * nothing is resolved until get() runs, and every get() yields a fresh instance.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Application;

import app.attachment.AttachmentCoordinator;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import app.download.FileDownloader;

import app.events.EventActionRepository;

import java.io.File;

import app.screens.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.offline.OfflineTransitionFeatureConditionHelper;

import refresh.ClientRefreshManager;

import app.resources2.OfflineModeManager;

import app.attachments.failure.AttachmentRetryManager;

import app.velvirex.AttachmentUploader;

public final class ActivityStreamPresenterFactory implements Factory<ActivityStreamViewModel> {
  /**
   * The providers from here through clock feed the view model's constructor, in the same order as
   * the parameters of newInstance.
   */
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<RestClient> sdkSession;

  /**
   * authManager and syncAuthManager share the OfflineModeManager type, as sdkSession and
   * userSession share RestClient. Each of these is resolved by its own get() call, so whether the
   * constructor and the injected field receive one instance depends on how these providers are
   * bound.
   */
  private final Provider<OfflineModeManager> authManager;

  private final Provider<DeepLinkHandler> preferenceStore;

  /**
   * analyticsTracker, sdkProperties and featureFlags are never resolved by this factory. get()
   * hands the provider objects themselves to the view model, since newInstance declares
   * javax.inject.Provider for those three parameters.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsTracker;

  private final Provider<ServerPropertiesPreferences> sdkProperties;

  private final Provider<ChartReportRepository> syncScheduler;

  private final Provider<EmptyStateCache> featureFlags;

  private final Provider<ClientRefreshManager> eventBus;

  private final Provider<Logger> resourceProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> logger;

  private final Provider<EventActionRepository> metricsReporter;

  private final Provider<PendingWbaRegistry> networkMonitor;

  private final Provider<NetworkConnectivityMonitor> clock;

  /**
   * The providers from here through attachmentHelper go to
   * AttachmentUploadViewModel_MembersInjector after construction.
   */
  private final Provider<FileDownloader> imageLoader;

  private final Provider<File> cacheDirectory;

  private final Provider<AttachmentCoordinator> dispatcherIo;

  private final Provider<FileStore> storage;

  private final Provider<AttachmentUploader> coroutineScope;

  private final Provider<OfflineModeManager> syncAuthManager;

  private final Provider<ActivityStreamProvider> documentsNavigator;

  private final Provider<RestClient> userSession;

  private final Provider<AttachmentRetryManager> attachmentHelper;

  private final Provider<OfflineImageLoader> intentLauncher;

  private final Provider<ApiVersion> attachmentPolicy;

  public ActivityStreamPresenterFactory(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> sdkSession,
      Provider<OfflineModeManager> authManager, Provider<DeepLinkHandler> preferenceStore,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> sdkProperties,
      Provider<ChartReportRepository> syncScheduler, Provider<EmptyStateCache> featureFlags,
      Provider<ClientRefreshManager> eventBus, Provider<Logger> resourceProvider,
      Provider<OfflineTransitionFeatureConditionHelper> logger,
      Provider<EventActionRepository> metricsReporter, Provider<PendingWbaRegistry> networkMonitor,
      Provider<NetworkConnectivityMonitor> clock, Provider<FileDownloader> imageLoader,
      Provider<File> cacheDirectory, Provider<AttachmentCoordinator> dispatcherIo,
      Provider<FileStore> storage, Provider<AttachmentUploader> coroutineScope,
      Provider<OfflineModeManager> syncAuthManager, Provider<ActivityStreamProvider> documentsNavigator,
      Provider<RestClient> userSession, Provider<AttachmentRetryManager> attachmentHelper,
      Provider<OfflineImageLoader> intentLauncher, Provider<ApiVersion> attachmentPolicy) {
    // Only stores the providers and resolves none of them, so building the factory creates no
    // dependencies.
    this.application = application;
    this.documentRepository = documentRepository;
    this.sdkSession = sdkSession;
    this.authManager = authManager;
    this.preferenceStore = preferenceStore;
    this.analyticsTracker = analyticsTracker;
    this.sdkProperties = sdkProperties;
    this.syncScheduler = syncScheduler;
    this.featureFlags = featureFlags;
    this.eventBus = eventBus;
    this.resourceProvider = resourceProvider;
    this.logger = logger;
    this.metricsReporter = metricsReporter;
    this.networkMonitor = networkMonitor;
    this.clock = clock;
    this.imageLoader = imageLoader;
    this.cacheDirectory = cacheDirectory;
    this.dispatcherIo = dispatcherIo;
    this.storage = storage;
    this.coroutineScope = coroutineScope;
    this.syncAuthManager = syncAuthManager;
    this.documentsNavigator = documentsNavigator;
    this.userSession = userSession;
    this.attachmentHelper = attachmentHelper;
    this.intentLauncher = intentLauncher;
    this.attachmentPolicy = attachmentPolicy;
  }

  @Override
  public ActivityStreamViewModel get() {
    // Calls get() on 23 of the 26 providers. An exception from any provider abandons the instance,
    // which is returned only after all eleven setters below have run.
    ActivityStreamViewModel instance =  newInstance(application.get(), documentRepository.get(), sdkSession.get(), authManager.get(), preferenceStore.get(), analyticsTracker, sdkProperties, syncScheduler.get(), featureFlags, eventBus.get(), resourceProvider.get(), logger.get(), metricsReporter.get(), networkMonitor.get(), clock.get());
    // Member injection happens after construction, so these nine fields and the two below are
    // still null while the view model's constructor runs. Each setter assigns one field, so their
    // relative order does not change the result.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, imageLoader.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDirectory.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, dispatcherIo.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storage.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, coroutineScope.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, syncAuthManager.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, documentsNavigator.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, userSession.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentHelper.get());
    // These two setters run after the AttachmentUploadViewModel ones, so intentLauncher's and
    // attachmentPolicy's values are the last fields assigned before the instance is returned.
    ActivityStreamPresenterMembersInjector.injectTracker(instance, intentLauncher.get());
    ActivityStreamPresenterMembersInjector.injectAttachmentPolicy(instance, attachmentPolicy.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the same 26 providers in the same order.
   */
  public static ActivityStreamPresenterFactory create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository, Provider<RestClient> sdkSession,
      Provider<OfflineModeManager> authManager, Provider<DeepLinkHandler> preferenceStore,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<ServerPropertiesPreferences> sdkProperties,
      Provider<ChartReportRepository> syncScheduler, Provider<EmptyStateCache> featureFlags,
      Provider<ClientRefreshManager> eventBus, Provider<Logger> resourceProvider,
      Provider<OfflineTransitionFeatureConditionHelper> logger,
      Provider<EventActionRepository> metricsReporter, Provider<PendingWbaRegistry> networkMonitor,
      Provider<NetworkConnectivityMonitor> clock, Provider<FileDownloader> imageLoader,
      Provider<File> cacheDirectory, Provider<AttachmentCoordinator> dispatcherIo,
      Provider<FileStore> storage, Provider<AttachmentUploader> coroutineScope,
      Provider<OfflineModeManager> syncAuthManager, Provider<ActivityStreamProvider> documentsNavigator,
      Provider<RestClient> userSession, Provider<AttachmentRetryManager> attachmentHelper,
      Provider<OfflineImageLoader> intentLauncher, Provider<ApiVersion> attachmentPolicy) {
    return new ActivityStreamPresenterFactory(application, documentRepository, sdkSession, authManager, preferenceStore, analyticsTracker, sdkProperties, syncScheduler, featureFlags, eventBus, resourceProvider, logger, metricsReporter, networkMonitor, clock, imageLoader, cacheDirectory, dispatcherIo, storage, coroutineScope, syncAuthManager, documentsNavigator, userSession, attachmentHelper, intentLauncher, attachmentPolicy);
  }

  /**
   * Builds a view model from resolved values plus three unresolved providers and performs no
   * member injection, so all eleven member-injected fields stay unset.
   */
  public static ActivityStreamViewModel newInstance(Application application,
      DocumentRepository documentRepository, RestClient sdkSession,
      OfflineModeManager authManager, DeepLinkHandler preferenceStore,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> sdkProperties,
      ChartReportRepository syncScheduler, javax.inject.Provider<EmptyStateCache> featureFlags,
      ClientRefreshManager eventBus, Logger resourceProvider,
      OfflineTransitionFeatureConditionHelper logger, EventActionRepository metricsReporter,
      PendingWbaRegistry networkMonitor, NetworkConnectivityMonitor clock) {
    return new ActivityStreamViewModel(application, documentRepository, sdkSession, authManager, preferenceStore, analyticsTracker, sdkProperties, syncScheduler, featureFlags, eventBus, resourceProvider, logger, metricsReporter, networkMonitor, clock);
  }
}
