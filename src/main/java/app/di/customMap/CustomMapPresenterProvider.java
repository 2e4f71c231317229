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
 * attachment-related members set through AttachmentUploadViewModel_MembersInjector. Field names do
 * not match their types, so the pairing of each field to a dependency is fixed by the constructor
 * assignments, not by the names.
 */
public final class CustomMapPresenterProvider implements Factory<CustomMapViewModel2> {
    private final Provider<AppseeAnalyticsTracker> analytics;
    private final Provider<Application> application;
    private final Provider<AttachmentCoordinator> camera;
    private final Provider<File> cacheDir;
    private final Provider<MobileCardsPropertyProvider> clock;
    private final Provider<DeepLinkHandler> connectivity;
    private final Provider<AttachmentUploader> dispatcher;
    private final Provider<FileDownloader> dialogs;
    private final Provider<AttachmentRetryManager> gateway;
    private final Provider<Logger> geocoder;
    private final Provider<OfflineTransitionFeatureConditionHelper> locationTracker;
    private final Provider<OfflineModeManager> localSettings;
    private final Provider<NetworkConnectivityMonitor> logger;
    private final Provider<ClientRefreshManager> mapService;
    private final Provider<PendingWbaRegistry> mediaLoader;
    private final Provider<PerformanceTraceTracker> messages;
    private final Provider<CustomMapIconFactory> navigation;
    private final Provider<ChartReportRepository> offlineStore;
    private final Provider<EventActionRepository> permissions;
    private final Provider<OfflineModeManager> preferences;
    private final Provider<ServerPropertiesPreferences> properties;
    private final Provider<DocumentRepository> repository;
    private final Provider<RestClient> session;
    private final Provider<MapNavigator> stateHolder;

    private final Provider<FavoritesRepository> syncManager;

    private final Provider<EmptyStateCache> userProfile;

    private final Provider<ValidLocationChecker> viewModelState;

    private final Provider<FileStore> storage;

    private final Provider<ActivityStreamProvider> activityStream;

    private final Provider<RestClient> authSession;

    /**
     * Parameter order is the contract with callers of create; two parameters share the
     * OfflineModeManager type (provider4, provider27) and two share RestClient (provider3,
     * provider29), so swapping either pair still compiles but wires the wrong instance.
     */
    public CustomMapPresenterProvider(Provider<Application> provider, Provider<DocumentRepository> provider2, Provider<RestClient> provider3, Provider<OfflineModeManager> provider4, Provider<DeepLinkHandler> provider5, Provider<AppseeAnalyticsTracker> provider6, Provider<ChartReportRepository> provider7, Provider<FavoritesRepository> provider8, Provider<ServerPropertiesPreferences> provider9, Provider<EmptyStateCache> provider10, Provider<CustomMapIconFactory> provider11, Provider<MapNavigator> provider12, Provider<ValidLocationChecker> provider13, Provider<PerformanceTraceTracker> provider14, Provider<ClientRefreshManager> provider15, Provider<Logger> provider16, Provider<OfflineTransitionFeatureConditionHelper> provider17, Provider<EventActionRepository> provider18, Provider<MobileCardsPropertyProvider> provider19, Provider<PendingWbaRegistry> provider20, Provider<NetworkConnectivityMonitor> provider21, Provider<FileDownloader> provider22, Provider<File> provider23, Provider<AttachmentCoordinator> provider24, Provider<FileStore> provider25, Provider<AttachmentUploader> provider26, Provider<OfflineModeManager> provider27, Provider<ActivityStreamProvider> provider28, Provider<RestClient> provider29, Provider<AttachmentRetryManager> provider30) {
        this.application = provider;
        this.repository = provider2;
        this.session = provider3;
        this.preferences = provider4;
        this.connectivity = provider5;
        this.analytics = provider6;
        this.offlineStore = provider7;
        this.syncManager = provider8;
        this.properties = provider9;
        this.userProfile = provider10;
        this.navigation = provider11;
        this.stateHolder = provider12;
        this.viewModelState = provider13;
        this.messages = provider14;
        this.mapService = provider15;
        this.geocoder = provider16;
        this.locationTracker = provider17;
        this.permissions = provider18;
        this.clock = provider19;
        this.mediaLoader = provider20;
        this.logger = provider21;
        this.dialogs = provider22;
        this.cacheDir = provider23;
        this.camera = provider24;
        this.storage = provider25;
        this.dispatcher = provider26;
        this.localSettings = provider27;
        this.activityStream = provider28;
        this.authSession = provider29;
        this.gateway = provider30;
    }

    /**
     * Static entry point mirroring the constructor; it keeps the same parameter order, so any
     * change there must be made here as well.
     */
    public static CustomMapPresenterProvider create(Provider<Application> provider, Provider<DocumentRepository> provider2, Provider<RestClient> provider3, Provider<OfflineModeManager> provider4, Provider<DeepLinkHandler> provider5, Provider<AppseeAnalyticsTracker> provider6, Provider<ChartReportRepository> provider7, Provider<FavoritesRepository> provider8, Provider<ServerPropertiesPreferences> provider9, Provider<EmptyStateCache> provider10, Provider<CustomMapIconFactory> provider11, Provider<MapNavigator> provider12, Provider<ValidLocationChecker> provider13, Provider<PerformanceTraceTracker> provider14, Provider<ClientRefreshManager> provider15, Provider<Logger> provider16, Provider<OfflineTransitionFeatureConditionHelper> provider17, Provider<EventActionRepository> provider18, Provider<MobileCardsPropertyProvider> provider19, Provider<PendingWbaRegistry> provider20, Provider<NetworkConnectivityMonitor> provider21, Provider<FileDownloader> provider22, Provider<File> provider23, Provider<AttachmentCoordinator> provider24, Provider<FileStore> provider25, Provider<AttachmentUploader> provider26, Provider<OfflineModeManager> provider27, Provider<ActivityStreamProvider> provider28, Provider<RestClient> provider29, Provider<AttachmentRetryManager> provider30) {
        return new CustomMapPresenterProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30);
    }

    /**
     * Takes three dependencies as javax.inject.Provider rather than instances, so the view model
     * can resolve analytics, server properties and the empty state cache lazily or repeatedly
     * instead of once at construction.
     */
    public static CustomMapViewModel2 newPresenter(Application application2, DocumentRepository documentRepository, RestClient sdkSessionManager, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, javax.inject.Provider<AppseeAnalyticsTracker> provider, ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository, javax.inject.Provider<ServerPropertiesPreferences> provider2, javax.inject.Provider<EmptyStateCache> provider3, CustomMapIconFactory customMapIconFactory, MapNavigator mapNavigator, ValidLocationChecker validLocationChecker, PerformanceTraceTracker performanceTraceTracker, ClientRefreshManager clientRefreshManager, Logger logger2, OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, EventActionRepository eventActionRepository, MobileCardsPropertyProvider mobileCardsPropertyProvider, PendingWbaRegistry pendingWbaRegistry, NetworkConnectivityMonitor networkConnectivityMonitor) {
        return new CustomMapViewModel2(application2, documentRepository, sdkSessionManager, offlineModeManager, deepLinkHandler, provider, chartReportRepository, favoritesRepository, provider2, provider3, customMapIconFactory, mapNavigator, validLocationChecker, performanceTraceTracker, clientRefreshManager, logger2, offlineTransitionFeatureConditionHelper, eventActionRepository, mobileCardsPropertyProvider, pendingWbaRegistry, networkConnectivityMonitor);
    }

    @Override
    public CustomMapViewModel2 get() {
        // The analytics, properties and userProfile providers are passed unresolved to match the
        // Provider parameters of newPresenter; every other provider is resolved here, so each call
        // to get yields a new view model with freshly requested dependencies.
        CustomMapViewModel2 newPresenter = newPresenter(this.application.get(), this.repository.get(), this.session.get(), this.preferences.get(), this.connectivity.get(), this.analytics, this.offlineStore.get(), this.syncManager.get(), this.properties, this.userProfile, this.navigation.get(), this.stateHolder.get(), this.viewModelState.get(), this.messages.get(), this.mapService.get(), this.geocoder.get(), this.locationTracker.get(), this.permissions.get(), this.clock.get(), this.mediaLoader.get(), this.logger.get());
        // Member injection runs only after construction, so these nine fields are unset while the
        // view model constructor runs; nothing in the constructor can rely on them.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(newPresenter, this.dialogs.get());
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(newPresenter, this.cacheDir.get());
        AttachmentUploadViewModel_MembersInjector.injectSession(newPresenter, this.camera.get());
        AttachmentUploadViewModel_MembersInjector.injectStorage(newPresenter, this.storage.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(newPresenter, this.dispatcher.get());
        // The connectivity member receives an OfflineModeManager from localSettings, which is the
        // second OfflineModeManager provider, not the one passed to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(newPresenter, this.localSettings.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadState(newPresenter, this.activityStream.get());
        // The restClient member receives the second RestClient provider, distinct from the
        // session provider given to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(newPresenter, this.authSession.get());
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(newPresenter, this.gateway.get());
        return newPresenter;
    }
}
