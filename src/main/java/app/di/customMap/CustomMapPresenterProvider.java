/*
 * Builds CustomMapViewModel2 instances. Of the thirty provider fields, twenty-one feed the view
 * model constructor through newPresenter, three of them unresolved. The other nine are applied
 * afterwards by get through the attachment member setters. Besides the shared repositories and
 * managers, this view model's constructor takes a CustomMapIconFactory, a ValidLocationChecker and
 * a MobileCardsPropertyProvider. Each get returns a new instance that the factory does not keep.
 */
package app.di.customMap;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.indoormap2.PerformanceTraceTracker;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import cards.MobileCardsPropertyProvider;

import app.offline.OfflineTransitionFeatureConditionHelper;

import refresh.ClientRefreshManager;

import java.io.File;

/**
 * Builds a CustomMapViewModel2 in two phases: constructor arguments first, then nine
 * attachment-related members set through AttachmentUploadViewModel_MembersInjector.
 */
public final class CustomMapPresenterProvider implements Factory<CustomMapViewModel2> {
    /**
     * Passed unresolved as the sixth argument of newPresenter. In
     * CustomMapFragmentPresenterProvider this provider sits ninth and server properties sit sixth,
     * so the two factories cannot share argument lists.
     */
    private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;
    /**
     * Supplies a java.io.File that get resolves once per view model for injectAttachmentsFolder.
     */
    private final Provider<File> attachmentsFolderProvider;
    /**
     * Resolved for the nineteenth argument of newPresenter. This argument is specific to
     * CustomMapViewModel2.
     */
    private final Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;
    private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private final Provider<AttachmentUploader> uploadManagerProvider;
    private final Provider<FileDownloader> attachmentDownloaderProvider;
    /**
     * Typed AttachmentRetryManager. It is resolved last in get and passed to
     * injectFailedFileStore.
     */
    private final Provider<AttachmentRetryManager> failedFileStoreProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider;
    /**
     * The second OfflineModeManager provider. It is read only after construction and never by
     * newPresenter.
     */
    private final Provider<OfflineModeManager> connectivityProvider;
    private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
    private final Provider<ClientRefreshManager> clientRefreshManagerProvider;
    private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;
    private final Provider<PerformanceTraceTracker> performanceTraceTrackerProvider;
    /**
     * Resolved for the eleventh argument of newPresenter. ConfigProvider in this package creates a
     * new CustomMapIconFactory on each get.
     */
    private final Provider<CustomMapIconFactory> customMapIconFactoryProvider;
    private final Provider<ChartReportRepository> chartReportRepositoryProvider;
    private final Provider<EventActionRepository> eventActionRepositoryProvider;
    /**
     * The first OfflineModeManager provider, resolved for the fourth constructor argument.
     */
    private final Provider<OfflineModeManager> offlineModeManagerProvider;
    /**
     * Handed to newPresenter as the ninth argument without being resolved.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
    private final Provider<DocumentRepository> documentRepositoryProvider;
    /**
     * The first RestClient provider, resolved for the third constructor argument.
     */
    private final Provider<RestClient> sdkSessionManagerProvider;
    /**
     * Resolved for the twelfth argument of newPresenter.
     */
    private final Provider<MapNavigator> mapNavigatorProvider;

    private final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * The third provider that stays unresolved. It is the tenth argument of newPresenter.
     */
    private final Provider<EmptyStateCache> emptyStateCacheProvider;

    /**
     * Resolved for the thirteenth argument of newPresenter.
     */
    private final Provider<ValidLocationChecker> validLocationCheckerProvider;

    private final Provider<FileStore> storageProvider;

    /**
     * Yields an ActivityStreamProvider that reaches the view model only through injectUploadState.
     */
    private final Provider<ActivityStreamProvider> uploadStateProvider;

    /**
     * The second RestClient provider, resolved only for injectRestClient after construction.
     */
    private final Provider<RestClient> restClientProvider;

    /**
     * Parameter order is the contract with callers of create; two parameters share the
     * OfflineModeManager type (offlineModeManagerProvider, connectivityProvider) and two share RestClient (sdkSessionManagerProvider,
     * restClientProvider), so swapping either pair still compiles but wires the wrong instance.
     */
    public CustomMapPresenterProvider(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> sdkSessionManagerProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, Provider<ChartReportRepository> chartReportRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<CustomMapIconFactory> customMapIconFactoryProvider, Provider<MapNavigator> mapNavigatorProvider, Provider<ValidLocationChecker> validLocationCheckerProvider, Provider<PerformanceTraceTracker> performanceTraceTrackerProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<FileDownloader> attachmentDownloaderProvider, Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> attachmentCoordinatorProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> uploadStateProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
        // The constructor only assigns and has no null checks. A null provider surfaces as a
        // NullPointerException inside get.
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.sdkSessionManagerProvider = sdkSessionManagerProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.chartReportRepositoryProvider = chartReportRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.emptyStateCacheProvider = emptyStateCacheProvider;
        this.customMapIconFactoryProvider = customMapIconFactoryProvider;
        this.mapNavigatorProvider = mapNavigatorProvider;
        this.validLocationCheckerProvider = validLocationCheckerProvider;
        this.performanceTraceTrackerProvider = performanceTraceTrackerProvider;
        this.clientRefreshManagerProvider = clientRefreshManagerProvider;
        this.loggerProvider = loggerProvider;
        this.offlineTransitionFeatureConditionHelperProvider = offlineTransitionFeatureConditionHelperProvider;
        this.eventActionRepositoryProvider = eventActionRepositoryProvider;
        this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
        this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
        this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
        this.attachmentDownloaderProvider = attachmentDownloaderProvider;
        this.attachmentsFolderProvider = attachmentsFolderProvider;
        this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
        this.storageProvider = storageProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.connectivityProvider = connectivityProvider;
        this.uploadStateProvider = uploadStateProvider;
        this.restClientProvider = restClientProvider;
        this.failedFileStoreProvider = failedFileStoreProvider;
    }

    /**
     * Forwards all thirty providers in the constructor's order and returns a new factory on each
     * call. Parameters 1 to 21 line up with the arguments of newPresenter and 22 to 30 with the
     * nine member setters. For example, parameter 27, connectivityProvider, is used only by
     * injectConnectivity, while parameter 4 reaches the constructor.
     */
    public static CustomMapPresenterProvider create(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> sdkSessionManagerProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, Provider<ChartReportRepository> chartReportRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<CustomMapIconFactory> customMapIconFactoryProvider, Provider<MapNavigator> mapNavigatorProvider, Provider<ValidLocationChecker> validLocationCheckerProvider, Provider<PerformanceTraceTracker> performanceTraceTrackerProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<FileDownloader> attachmentDownloaderProvider, Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> attachmentCoordinatorProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> uploadStateProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
        return new CustomMapPresenterProvider(applicationProvider, documentRepositoryProvider, sdkSessionManagerProvider, offlineModeManagerProvider, deepLinkHandlerProvider, appseeAnalyticsTrackerProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, serverPropertiesPreferencesProvider, emptyStateCacheProvider, customMapIconFactoryProvider, mapNavigatorProvider, validLocationCheckerProvider, performanceTraceTrackerProvider, clientRefreshManagerProvider, loggerProvider, offlineTransitionFeatureConditionHelperProvider, eventActionRepositoryProvider, mobileCardsPropertyProviderProvider, pendingWbaRegistryProvider, networkConnectivityMonitorProvider, attachmentDownloaderProvider, attachmentsFolderProvider, attachmentCoordinatorProvider, storageProvider, uploadManagerProvider, connectivityProvider, uploadStateProvider, restClientProvider, failedFileStoreProvider);
    }

    /**
     * Performs only the constructor step. A view model made here lacks the nine attachment members
     * unless the caller applies the setters too. Parameters 6, 9 and 10 are javax.inject.Provider
     * types; every other parameter is a resolved value.
     */
    public static CustomMapViewModel2 newPresenter(Application application, DocumentRepository documentRepository, RestClient sdkSessionManager, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider, CustomMapIconFactory customMapIconFactory, MapNavigator mapNavigator, ValidLocationChecker validLocationChecker, PerformanceTraceTracker performanceTraceTracker, ClientRefreshManager clientRefreshManager, Logger logger, OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, EventActionRepository eventActionRepository, MobileCardsPropertyProvider mobileCardsPropertyProvider, PendingWbaRegistry pendingWbaRegistry, NetworkConnectivityMonitor networkConnectivityMonitor) {
        // Passes its twenty-one arguments through in order with no checks, so nulls reach the view
        // model constructor unchanged.
        return new CustomMapViewModel2(application, documentRepository, sdkSessionManager, offlineModeManager, deepLinkHandler, appseeAnalyticsTrackerProvider, chartReportRepository, favoritesRepository, serverPropertiesPreferencesProvider, emptyStateCacheProvider, customMapIconFactory, mapNavigator, validLocationChecker, performanceTraceTracker, clientRefreshManager, logger, offlineTransitionFeatureConditionHelper, eventActionRepository, mobileCardsPropertyProvider, pendingWbaRegistry, networkConnectivityMonitor);
    }

    @Override
    public CustomMapViewModel2 get() {
        // The analytics tracker, server properties and empty state cache providers are passed unresolved to match the
        // Provider parameters of newPresenter; every other provider is resolved here, so each call
        // to get yields a new view model with freshly requested dependencies.
        CustomMapViewModel2 newPresenter = newPresenter(this.applicationProvider.get(), this.documentRepositoryProvider.get(), this.sdkSessionManagerProvider.get(), this.offlineModeManagerProvider.get(), this.deepLinkHandlerProvider.get(), this.appseeAnalyticsTrackerProvider, this.chartReportRepositoryProvider.get(), this.favoritesRepositoryProvider.get(), this.serverPropertiesPreferencesProvider, this.emptyStateCacheProvider, this.customMapIconFactoryProvider.get(), this.mapNavigatorProvider.get(), this.validLocationCheckerProvider.get(), this.performanceTraceTrackerProvider.get(), this.clientRefreshManagerProvider.get(), this.loggerProvider.get(), this.offlineTransitionFeatureConditionHelperProvider.get(), this.eventActionRepositoryProvider.get(), this.mobileCardsPropertyProviderProvider.get(), this.pendingWbaRegistryProvider.get(), this.networkConnectivityMonitorProvider.get());
        // Member phase: these setters run after the constructor has returned. A provider that
        // throws here aborts get, and the half-filled view model is never handed out.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(newPresenter, this.attachmentDownloaderProvider.get());
        // A File is requested on every get; this factory caches none.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(newPresenter, this.attachmentsFolderProvider.get());
        // The AttachmentCoordinator is the value stored through injectSession.
        AttachmentUploadViewModel_MembersInjector.injectSession(newPresenter, this.attachmentCoordinatorProvider.get());
        // Passes the resolved FileStore to injectStorage.
        AttachmentUploadViewModel_MembersInjector.injectStorage(newPresenter, this.storageProvider.get());
        // Passes the resolved AttachmentUploader to injectUploadManager.
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(newPresenter, this.uploadManagerProvider.get());
        // The connectivity member receives an OfflineModeManager from connectivityProvider, which is the
        // second OfflineModeManager provider, not the one passed to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(newPresenter, this.connectivityProvider.get());
        // The ActivityStreamProvider is set through injectUploadState.
        AttachmentUploadViewModel_MembersInjector.injectUploadState(newPresenter, this.uploadStateProvider.get());
        // The restClient member receives the second RestClient provider, distinct from the
        // sdkSessionManagerProvider given to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(newPresenter, this.restClientProvider.get());
        // The ninth and last member setter. After it returns, all members that this factory fills
        // are set.
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(newPresenter, this.failedFileStoreProvider.get());
        // No reference is kept here, so each get yields a distinct view model owned by the caller.
        return newPresenter;
    }
}
