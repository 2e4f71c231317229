/*
 * Builds CustomMapViewModel instances for the Dagger graph. The constructor stores thirty-two
 * providers. get resolves twenty of them and passes three more unresolved into newPresenter, which
 * calls the view model constructor with twenty-three arguments. get then sets nine
 * attachment-related members through AttachmentUploadViewModel_MembersInjector. The view model's
 * own constructor cannot rely on those nine members, because they are set only after it returns.
 * create simply forwards to the constructor with the same parameter order.
 */
package app.di.customMap;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.data.ReportBodyBuilder;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.indoormap2.CustomLocationProviderManager;
import app.indoormap2.PerformanceTraceTracker;
import app.resources2.AlertDialogFactory;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.CustomMapRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.offline.OfflineTransitionFeatureConditionHelper;

import refresh.ClientRefreshManager;

import java.io.File;

/**
 * Builds a CustomMapViewModel in two phases, constructor arguments then nine attachment members.
 */
public final class CustomMapFragmentPresenterProvider implements Factory<CustomMapViewModel> {
    /**
     * The order in which fields are declared has no meaning. Only the constructor's parameter
     * order, which create mirrors, decides which provider fills each field.
     */
    private final Provider<AlertDialogFactory> alertDialogFactoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;
    /**
     * Supplies a java.io.File. get asks for it once per view model and passes it to
     * injectAttachmentsFolder, so no folder is cached by this factory.
     */
    private final Provider<File> attachmentsFolderProvider;
    private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;
    private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    /**
     * Resolved only in the member phase and passed to injectAttachmentDownloader. The view model
     * constructor never receives it.
     */
    private final Provider<FileDownloader> attachmentDownloaderProvider;
    private final Provider<FileStore> storageProvider;
    /**
     * Typed AttachmentRetryManager. get resolves it last and passes it to injectFailedFileStore.
     */
    private final Provider<AttachmentRetryManager> failedFileStoreProvider;
    private final Provider<Logger> loggerProvider;
    /**
     * Resolved for the thirteenth argument of newPresenter.
     */
    private final Provider<MapNavigator> mapNavigatorProvider;
    private final Provider<AttachmentUploader> uploadManagerProvider;
    private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
    private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;
    private final Provider<PerformanceTraceTracker> performanceTraceTrackerProvider;
    private final Provider<CustomLocationProviderManager> customLocationProviderManagerProvider;
    private final Provider<ChartReportRepository> chartReportRepositoryProvider;
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;
    /**
     * The second OfflineModeManager provider. It is read only in the member phase of get and never
     * by newPresenter.
     */
    private final Provider<OfflineModeManager> connectivityProvider;
    private final Provider<EmptyStateCache> emptyStateCacheProvider;
    /**
     * Yields an ActivityStreamProvider, which reaches the view model only through
     * injectUploadState after construction.
     */
    private final Provider<ActivityStreamProvider> uploadStateProvider;
    private final Provider<ReportBodyBuilder> reportBodyBuilderProvider;
    /**
     * The first RestClient provider. Its value becomes the third constructor argument,
     * sdkSessionManager.
     */
    private final Provider<RestClient> sdkSessionManagerProvider;
    private final Provider<EventActionRepository> eventActionRepositoryProvider;

    /**
     * Kept as a provider all the way into the view model. get passes it to newPresenter as the
     * sixth argument without calling get on it.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

    /**
     * Passed unresolved as the ninth argument of newPresenter, so get itself never creates an
     * analytics tracker.
     */
    private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

    private final Provider<CustomMapRepository> customMapRepositoryProvider;

    /**
     * Resolved for the seventeenth argument of newPresenter.
     */
    private final Provider<ClientRefreshManager> clientRefreshManagerProvider;

    private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider;

    /**
     * Resolved for the second argument of newPresenter.
     */
    private final Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * The first OfflineModeManager provider, resolved for the fourth constructor argument.
     */
    private final Provider<OfflineModeManager> offlineModeManagerProvider;

    /**
     * The second RestClient provider. It is resolved only for injectRestClient after construction.
     */
    private final Provider<RestClient> restClientProvider;

    /**
     * Order matters: OfflineModeManager appears at offlineModeManagerProvider and connectivityProvider, and RestClient
     * at sdkSessionManagerProvider and restClientProvider, so swapping either pair compiles but misroutes instances.
     */
    public CustomMapFragmentPresenterProvider(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> sdkSessionManagerProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, Provider<ChartReportRepository> chartReportRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<ReportBodyBuilder> reportBodyBuilderProvider, Provider<CustomLocationProviderManager> customLocationProviderManagerProvider, Provider<MapNavigator> mapNavigatorProvider, Provider<CustomMapRepository> customMapRepositoryProvider, Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<PerformanceTraceTracker> performanceTraceTrackerProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider, Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<AlertDialogFactory> alertDialogFactoryProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<FileDownloader> attachmentDownloaderProvider, Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> attachmentCoordinatorProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> uploadStateProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
        // The constructor only assigns and has no null checks. A null provider shows up later as a
        // NullPointerException inside get rather than here.
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.sdkSessionManagerProvider = sdkSessionManagerProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.chartReportRepositoryProvider = chartReportRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.emptyStateCacheProvider = emptyStateCacheProvider;
        this.reportBodyBuilderProvider = reportBodyBuilderProvider;
        this.customLocationProviderManagerProvider = customLocationProviderManagerProvider;
        this.mapNavigatorProvider = mapNavigatorProvider;
        this.customMapRepositoryProvider = customMapRepositoryProvider;
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.performanceTraceTrackerProvider = performanceTraceTrackerProvider;
        this.clientRefreshManagerProvider = clientRefreshManagerProvider;
        this.loggerProvider = loggerProvider;
        this.offlineTransitionFeatureConditionHelperProvider = offlineTransitionFeatureConditionHelperProvider;
        this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
        this.eventActionRepositoryProvider = eventActionRepositoryProvider;
        this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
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
     * Forwards all thirty-two providers unchanged and in the same order. Each call makes a
     * separate factory that shares no state with others. Parameters 1 to 23 match the arguments of
     * newPresenter one to one, and parameters 24 to 32 match the nine member setters. For example,
     * parameter 29, connectivityProvider, ends up in injectConnectivity, while parameter 4 becomes
     * the constructor's OfflineModeManager.
     */
    public static CustomMapFragmentPresenterProvider create(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> sdkSessionManagerProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, Provider<ChartReportRepository> chartReportRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<ReportBodyBuilder> reportBodyBuilderProvider, Provider<CustomLocationProviderManager> customLocationProviderManagerProvider, Provider<MapNavigator> mapNavigatorProvider, Provider<CustomMapRepository> customMapRepositoryProvider, Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<PerformanceTraceTracker> performanceTraceTrackerProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider, Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<AlertDialogFactory> alertDialogFactoryProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<FileDownloader> attachmentDownloaderProvider, Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> attachmentCoordinatorProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> uploadStateProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
        return new CustomMapFragmentPresenterProvider(applicationProvider, documentRepositoryProvider, sdkSessionManagerProvider, offlineModeManagerProvider, deepLinkHandlerProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, appseeAnalyticsTrackerProvider, emptyStateCacheProvider, reportBodyBuilderProvider, customLocationProviderManagerProvider, mapNavigatorProvider, customMapRepositoryProvider, analyticsEventTrackerProvider, performanceTraceTrackerProvider, clientRefreshManagerProvider, loggerProvider, offlineTransitionFeatureConditionHelperProvider, networkConnectivityMonitorProvider, alertDialogFactoryProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, attachmentDownloaderProvider, attachmentsFolderProvider, attachmentCoordinatorProvider, storageProvider, uploadManagerProvider, connectivityProvider, uploadStateProvider, restClientProvider, failedFileStoreProvider);
    }

    /**
     * Runs only the constructor phase. A caller that builds a view model here must apply the nine
     * attachment setters itself, or those members keep whatever the constructor gives them.
     * Parameters 6, 9 and 10 are javax.inject.Provider types; all the others are plain values.
     */
    public static CustomMapViewModel newPresenter(Application application, DocumentRepository documentRepository, RestClient sdkSessionManager, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository, javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider, ReportBodyBuilder reportBodyBuilder, CustomLocationProviderManager customLocationProviderManager, MapNavigator mapNavigator, CustomMapRepository customMapRepository, AnalyticsEventTracker analyticsEventTracker, PerformanceTraceTracker performanceTraceTracker, ClientRefreshManager clientRefreshManager, Logger logger, OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, NetworkConnectivityMonitor networkConnectivityMonitor, AlertDialogFactory alertDialogFactory, EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
        // Arguments are passed on in declaration order with no checks or conversion. A null value
        // reaches the view model constructor as is, and every call returns a new object.
        return new CustomMapViewModel(application, documentRepository, sdkSessionManager, offlineModeManager, deepLinkHandler, serverPropertiesPreferencesProvider, chartReportRepository, favoritesRepository, appseeAnalyticsTrackerProvider, emptyStateCacheProvider, reportBodyBuilder, customLocationProviderManager, mapNavigator, customMapRepository, analyticsEventTracker, performanceTraceTracker, clientRefreshManager, logger, offlineTransitionFeatureConditionHelper, networkConnectivityMonitor, alertDialogFactory, eventActionRepository, pendingWbaRegistry);
    }

    @Override
    public CustomMapViewModel get() {
        // The server properties, analytics tracker and empty state cache providers are passed unresolved to fit the
        // Provider parameters; the rest are resolved now, so each get builds a new view model.
        CustomMapViewModel newPresenter = newPresenter(this.applicationProvider.get(), this.documentRepositoryProvider.get(), this.sdkSessionManagerProvider.get(), this.offlineModeManagerProvider.get(), this.deepLinkHandlerProvider.get(), this.serverPropertiesPreferencesProvider, this.chartReportRepositoryProvider.get(), this.favoritesRepositoryProvider.get(), this.appseeAnalyticsTrackerProvider, this.emptyStateCacheProvider, this.reportBodyBuilderProvider.get(), this.customLocationProviderManagerProvider.get(), this.mapNavigatorProvider.get(), this.customMapRepositoryProvider.get(), this.analyticsEventTrackerProvider.get(), this.performanceTraceTrackerProvider.get(), this.clientRefreshManagerProvider.get(), this.loggerProvider.get(), this.offlineTransitionFeatureConditionHelperProvider.get(), this.networkConnectivityMonitorProvider.get(), this.alertDialogFactoryProvider.get(), this.eventActionRepositoryProvider.get(), this.pendingWbaRegistryProvider.get());
        // The member phase starts here and runs on the fully built view model. If any provider
        // throws partway through, the partly filled view model is never returned, and the
        // exception leaves get.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(newPresenter, this.attachmentDownloaderProvider.get());
        // The folder File is requested anew on every get. Whether two view models share one File
        // depends only on how its provider is bound.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(newPresenter, this.attachmentsFolderProvider.get());
        // The AttachmentCoordinator is the value given to injectSession.
        AttachmentUploadViewModel_MembersInjector.injectSession(newPresenter, this.attachmentCoordinatorProvider.get());
        // Passes the resolved FileStore to injectStorage.
        AttachmentUploadViewModel_MembersInjector.injectStorage(newPresenter, this.storageProvider.get());
        // Passes the resolved AttachmentUploader to injectUploadManager.
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(newPresenter, this.uploadManagerProvider.get());
        // The connectivity member gets the second OfflineModeManager provider (connectivityProvider), not
        // offlineModeManagerProvider used by the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(newPresenter, this.connectivityProvider.get());
        // The ActivityStreamProvider goes in through injectUploadState.
        AttachmentUploadViewModel_MembersInjector.injectUploadState(newPresenter, this.uploadStateProvider.get());
        // The restClient member gets the second RestClient provider, separate from the
        // constructor's sdkSessionManagerProvider.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(newPresenter, this.restClientProvider.get());
        // The last of the nine setters. Once it returns, every member this factory fills has been
        // set.
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(newPresenter, this.failedFileStoreProvider.get());
        // The factory keeps no reference to the result, so the caller owns the view model and each
        // get returns a distinct object.
        return newPresenter;
    }
}
