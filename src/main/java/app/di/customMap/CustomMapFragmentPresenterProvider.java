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
 * Field names do not describe their types; the constructor assignments define which dependency
 * each field carries.
 */
public final class CustomMapFragmentPresenterProvider implements Factory<CustomMapViewModel> {
    private final Provider<AlertDialogFactory> analytics;
    private final Provider<Application> application;
    private final Provider<AttachmentCoordinator> cacheDir;
    private final Provider<File> camera;
    private final Provider<AnalyticsEventTracker> clock;
    private final Provider<DeepLinkHandler> connectivity;
    private final Provider<FileDownloader> dialogs;
    private final Provider<FileStore> dispatcher;
    private final Provider<AttachmentRetryManager> gateway;
    private final Provider<Logger> geocoder;
    private final Provider<MapNavigator> locationTracker;
    private final Provider<AttachmentUploader> localSettings;
    private final Provider<NetworkConnectivityMonitor> logger;
    private final Provider<PendingWbaRegistry> mapService;
    private final Provider<PerformanceTraceTracker> mediaLoader;
    private final Provider<CustomLocationProviderManager> messages;
    private final Provider<ChartReportRepository> navigation;
    private final Provider<FavoritesRepository> offlineStore;
    private final Provider<OfflineModeManager> permissions;
    private final Provider<EmptyStateCache> preferences;
    private final Provider<ActivityStreamProvider> properties;
    private final Provider<ReportBodyBuilder> repository;
    private final Provider<RestClient> session;
    private final Provider<EventActionRepository> stateHolder;

    private final Provider<ServerPropertiesPreferences> storage;

    private final Provider<AppseeAnalyticsTracker> syncManager;

    private final Provider<CustomMapRepository> type;

    private final Provider<ClientRefreshManager> userProfile;

    private final Provider<OfflineTransitionFeatureConditionHelper> viewModelState;

    private final Provider<DocumentRepository> documentRepository;

    private final Provider<OfflineModeManager> offlineMode;

    private final Provider<RestClient> authSession;

    /**
     * Order matters: OfflineModeManager appears at provider4 and provider29, and RestClient
     * at provider3 and provider31, so swapping either pair compiles but misroutes instances.
     */
    public CustomMapFragmentPresenterProvider(Provider<Application> provider, Provider<DocumentRepository> provider2, Provider<RestClient> provider3, Provider<OfflineModeManager> provider4, Provider<DeepLinkHandler> provider5, Provider<ServerPropertiesPreferences> provider6, Provider<ChartReportRepository> provider7, Provider<FavoritesRepository> provider8, Provider<AppseeAnalyticsTracker> provider9, Provider<EmptyStateCache> provider10, Provider<ReportBodyBuilder> provider11, Provider<CustomLocationProviderManager> provider12, Provider<MapNavigator> provider13, Provider<CustomMapRepository> provider14, Provider<AnalyticsEventTracker> provider15, Provider<PerformanceTraceTracker> provider16, Provider<ClientRefreshManager> provider17, Provider<Logger> provider18, Provider<OfflineTransitionFeatureConditionHelper> provider19, Provider<NetworkConnectivityMonitor> provider20, Provider<AlertDialogFactory> provider21, Provider<EventActionRepository> provider22, Provider<PendingWbaRegistry> provider23, Provider<FileDownloader> provider24, Provider<File> provider25, Provider<AttachmentCoordinator> provider26, Provider<FileStore> provider27, Provider<AttachmentUploader> provider28, Provider<OfflineModeManager> provider29, Provider<ActivityStreamProvider> provider30, Provider<RestClient> provider31, Provider<AttachmentRetryManager> provider32) {
        this.application = provider;
        this.documentRepository = provider2;
        this.session = provider3;
        this.offlineMode = provider4;
        this.connectivity = provider5;
        this.storage = provider6;
        this.navigation = provider7;
        this.offlineStore = provider8;
        this.syncManager = provider9;
        this.preferences = provider10;
        this.repository = provider11;
        this.messages = provider12;
        this.locationTracker = provider13;
        this.type = provider14;
        this.clock = provider15;
        this.mediaLoader = provider16;
        this.userProfile = provider17;
        this.geocoder = provider18;
        this.viewModelState = provider19;
        this.logger = provider20;
        this.analytics = provider21;
        this.stateHolder = provider22;
        this.mapService = provider23;
        this.dialogs = provider24;
        this.camera = provider25;
        this.cacheDir = provider26;
        this.dispatcher = provider27;
        this.localSettings = provider28;
        this.permissions = provider29;
        this.properties = provider30;
        this.authSession = provider31;
        this.gateway = provider32;
    }

    /**
     * Static entry point with the same parameter order as the constructor; both must change
     * together.
     */
    public static CustomMapFragmentPresenterProvider create(Provider<Application> provider, Provider<DocumentRepository> provider2, Provider<RestClient> provider3, Provider<OfflineModeManager> provider4, Provider<DeepLinkHandler> provider5, Provider<ServerPropertiesPreferences> provider6, Provider<ChartReportRepository> provider7, Provider<FavoritesRepository> provider8, Provider<AppseeAnalyticsTracker> provider9, Provider<EmptyStateCache> provider10, Provider<ReportBodyBuilder> provider11, Provider<CustomLocationProviderManager> provider12, Provider<MapNavigator> provider13, Provider<CustomMapRepository> provider14, Provider<AnalyticsEventTracker> provider15, Provider<PerformanceTraceTracker> provider16, Provider<ClientRefreshManager> provider17, Provider<Logger> provider18, Provider<OfflineTransitionFeatureConditionHelper> provider19, Provider<NetworkConnectivityMonitor> provider20, Provider<AlertDialogFactory> provider21, Provider<EventActionRepository> provider22, Provider<PendingWbaRegistry> provider23, Provider<FileDownloader> provider24, Provider<File> provider25, Provider<AttachmentCoordinator> provider26, Provider<FileStore> provider27, Provider<AttachmentUploader> provider28, Provider<OfflineModeManager> provider29, Provider<ActivityStreamProvider> provider30, Provider<RestClient> provider31, Provider<AttachmentRetryManager> provider32) {
        return new CustomMapFragmentPresenterProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32);
    }

    /**
     * Server properties, analytics tracker and empty state cache arrive as providers, letting the
     * view model resolve them later rather than at construction.
     */
    public static CustomMapViewModel newPresenter(Application application2, DocumentRepository documentRepository, RestClient sdkSessionManager, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, javax.inject.Provider<ServerPropertiesPreferences> provider, ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository, javax.inject.Provider<AppseeAnalyticsTracker> provider2, javax.inject.Provider<EmptyStateCache> provider3, ReportBodyBuilder reportBodyBuilder, CustomLocationProviderManager customLocationProviderManager, MapNavigator mapNavigator, CustomMapRepository customMapRepository, AnalyticsEventTracker analyticsEventTracker, PerformanceTraceTracker performanceTraceTracker, ClientRefreshManager clientRefreshManager, Logger logger2, OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, NetworkConnectivityMonitor networkConnectivityMonitor, AlertDialogFactory alertDialogFactory, EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
        return new CustomMapViewModel(application2, documentRepository, sdkSessionManager, offlineModeManager, deepLinkHandler, provider, chartReportRepository, favoritesRepository, provider2, provider3, reportBodyBuilder, customLocationProviderManager, mapNavigator, customMapRepository, analyticsEventTracker, performanceTraceTracker, clientRefreshManager, logger2, offlineTransitionFeatureConditionHelper, networkConnectivityMonitor, alertDialogFactory, eventActionRepository, pendingWbaRegistry);
    }

    @Override
    public CustomMapViewModel get() {
        // The storage, syncManager and preferences providers are passed unresolved to fit the
        // Provider parameters; the rest are resolved now, so each get builds a new view model.
        CustomMapViewModel newPresenter = newPresenter(this.application.get(), this.documentRepository.get(), this.session.get(), this.offlineMode.get(), this.connectivity.get(), this.storage, this.navigation.get(), this.offlineStore.get(), this.syncManager, this.preferences, this.repository.get(), this.messages.get(), this.locationTracker.get(), this.type.get(), this.clock.get(), this.mediaLoader.get(), this.userProfile.get(), this.geocoder.get(), this.viewModelState.get(), this.logger.get(), this.analytics.get(), this.stateHolder.get(), this.mapService.get());
        // Member injection happens after construction, so these fields are not yet set while the
        // constructor body runs.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(newPresenter, this.dialogs.get());
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(newPresenter, this.camera.get());
        AttachmentUploadViewModel_MembersInjector.injectSession(newPresenter, this.cacheDir.get());
        AttachmentUploadViewModel_MembersInjector.injectStorage(newPresenter, this.dispatcher.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(newPresenter, this.localSettings.get());
        // The connectivity member gets the second OfflineModeManager provider (permissions), not
        // offlineMode used by the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(newPresenter, this.permissions.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadState(newPresenter, this.properties.get());
        // The restClient member gets the second RestClient provider, separate from the
        // constructor's session provider.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(newPresenter, this.authSession.get());
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(newPresenter, this.gateway.get());
        return newPresenter;
    }
}
