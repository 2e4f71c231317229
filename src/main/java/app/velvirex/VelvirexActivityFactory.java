package app.velvirex;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.data.ReportBodyBuilder;
import app.download.FileDownloader;
import app.attachments.failure.AttachmentRetryManager;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.screens.Logger;
import title.TitleResolver;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.velvirex.VelvirexViewModel;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a VelvirexViewModel from 28 providers: 19 go through the constructor and 9 are set
 * afterwards through member injection.
 */
public final class VelvirexActivityFactory implements Factory<VelvirexViewModel> {
    private final Provider<Application> application;
    private final Provider<DocumentRepository> documentRepository;
    private final Provider<RestClient> sdkSession;
    private final Provider<OfflineModeManager> sessionStore;
    private final Provider<DeepLinkHandler> networkUtils;
    private final Provider<AppseeAnalyticsTracker> analytics;
    private final Provider<ServerPropertiesPreferences> properties;
    private final Provider<ChartReportRepository> dataSource;
    private final Provider<FavoritesRepository> attachmentRepository;
    private final Provider<ReportBodyBuilder> timeProvider;
    private final Provider<EmptyStateCache> offlineQueue;
    private final Provider<UiRulesProcessor> eventBus;
    private final Provider<ClientRefreshManager> dateFormatter;
    private final Provider<Logger> secureStore;
    private final Provider<OfflineTransitionFeatureConditionHelper> logger;
    private final Provider<EventActionRepository> pushClient;
    private final Provider<TitleResolver> clock;
    private final Provider<PendingWbaRegistry> fileUtils;
    private final Provider<NetworkConnectivityMonitor> featureFlags;
    private final Provider<FileDownloader> velvirexNavigator;
    private final Provider<File> cacheDir;
    private final Provider<AttachmentCoordinator> intentFactory;
    private final Provider<FileStore> dialogHelper;
    private final Provider<AttachmentUploader> offlineStore;
    private final Provider<OfflineModeManager> sessionManager;
    private final Provider<ActivityStreamProvider> activityStreamTemplate;
    private final Provider<RestClient> settingsSession;
    private final Provider<AttachmentRetryManager> uiState;

    /**
     * The order of the parameters is the binding contract; provider4 and provider25 are both
     * OfflineModeManager, and provider3 and provider27 are both RestClient, so swapping
     * either pair still compiles but wires the wrong binding.
     */
    public VelvirexActivityFactory(
            Provider<Application> provider,
            Provider<DocumentRepository> provider2,
            Provider<RestClient> provider3,
            Provider<OfflineModeManager> provider4,
            Provider<DeepLinkHandler> provider5,
            Provider<AppseeAnalyticsTracker> provider6,
            Provider<ServerPropertiesPreferences> provider7,
            Provider<ChartReportRepository> provider8,
            Provider<FavoritesRepository> provider9,
            Provider<ReportBodyBuilder> provider10,
            Provider<EmptyStateCache> provider11,
            Provider<UiRulesProcessor> provider12,
            Provider<ClientRefreshManager> provider13,
            Provider<Logger> provider14,
            Provider<OfflineTransitionFeatureConditionHelper> provider15,
            Provider<EventActionRepository> provider16,
            Provider<TitleResolver> provider17,
            Provider<PendingWbaRegistry> provider18,
            Provider<NetworkConnectivityMonitor> provider19,
            Provider<FileDownloader> provider20,
            Provider<File> provider21,
            Provider<AttachmentCoordinator> provider22,
            Provider<FileStore> provider23,
            Provider<AttachmentUploader> provider24,
            Provider<OfflineModeManager> provider25,
            Provider<ActivityStreamProvider> provider26,
            Provider<RestClient> provider27,
            Provider<AttachmentRetryManager> provider28) {
        this.application = provider;
        this.documentRepository = provider2;
        this.sdkSession = provider3;
        this.sessionStore = provider4;
        this.networkUtils = provider5;
        this.analytics = provider6;
        this.properties = provider7;
        this.dataSource = provider8;
        this.attachmentRepository = provider9;
        this.timeProvider = provider10;
        this.offlineQueue = provider11;
        this.eventBus = provider12;
        this.dateFormatter = provider13;
        this.secureStore = provider14;
        this.logger = provider15;
        this.pushClient = provider16;
        this.clock = provider17;
        this.fileUtils = provider18;
        this.featureFlags = provider19;
        this.velvirexNavigator = provider20;
        this.cacheDir = provider21;
        this.intentFactory = provider22;
        this.dialogHelper = provider23;
        this.offlineStore = provider24;
        this.sessionManager = provider25;
        this.activityStreamTemplate = provider26;
        this.settingsSession = provider27;
        this.uiState = provider28;
    }

    /**
     * Each call resolves the providers again and returns a new view model, so no instance is
     * shared between calls.
     */
    @Override
    public VelvirexViewModel get() {
        // Analytics, properties and offlineQueue are passed as providers, not resolved values, so
        // the view model can resolve them later, or never; the other sixteen are resolved here, in
        // argument order.
        VelvirexViewModel velvirexViewModelNewInstance = newInstance(
                this.application.get(),
                this.documentRepository.get(),
                this.sdkSession.get(),
                this.sessionStore.get(),
                this.networkUtils.get(),
                this.analytics,
                this.properties,
                this.dataSource.get(),
                this.attachmentRepository.get(),
                this.timeProvider.get(),
                this.offlineQueue,
                this.eventBus.get(),
                this.dateFormatter.get(),
                this.secureStore.get(),
                this.logger.get(),
                this.pushClient.get(),
                this.clock.get(),
                this.fileUtils.get(),
                this.featureFlags.get());
        // Member injection must run after construction, so anything the constructor does cannot
        // yet see these nine fields.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(velvirexViewModelNewInstance, this.velvirexNavigator.get());
        // The File handed over here comes from the cacheDir provider and is injected as the
        // attachments folder.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(velvirexViewModelNewInstance, this.cacheDir.get());
        AttachmentUploadViewModel_MembersInjector.injectSession(velvirexViewModelNewInstance, this.intentFactory.get());
        AttachmentUploadViewModel_MembersInjector.injectStorage(velvirexViewModelNewInstance, this.dialogHelper.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(velvirexViewModelNewInstance, this.offlineStore.get());
        // The connectivity field gets the second OfflineModeManager provider (sessionManager), not
        // the one passed to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(velvirexViewModelNewInstance, this.sessionManager.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadState(velvirexViewModelNewInstance, this.activityStreamTemplate.get());
        // The rest client field gets the second RestClient provider (settingsSession),
        // separate from the sdkSession passed to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(velvirexViewModelNewInstance, this.settingsSession.get());
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(velvirexViewModelNewInstance, this.uiState.get());
        return velvirexViewModelNewInstance;
    }

    /**
     * Static entry point that keeps the same 28-provider order as the constructor; reordering here
     * must match that order.
     */
    public static VelvirexActivityFactory create(
            Provider<Application> provider,
            Provider<DocumentRepository> provider2,
            Provider<RestClient> provider3,
            Provider<OfflineModeManager> provider4,
            Provider<DeepLinkHandler> provider5,
            Provider<AppseeAnalyticsTracker> provider6,
            Provider<ServerPropertiesPreferences> provider7,
            Provider<ChartReportRepository> provider8,
            Provider<FavoritesRepository> provider9,
            Provider<ReportBodyBuilder> provider10,
            Provider<EmptyStateCache> provider11,
            Provider<UiRulesProcessor> provider12,
            Provider<ClientRefreshManager> provider13,
            Provider<Logger> provider14,
            Provider<OfflineTransitionFeatureConditionHelper> provider15,
            Provider<EventActionRepository> provider16,
            Provider<TitleResolver> provider17,
            Provider<PendingWbaRegistry> provider18,
            Provider<NetworkConnectivityMonitor> provider19,
            Provider<FileDownloader> provider20,
            Provider<File> provider21,
            Provider<AttachmentCoordinator> provider22,
            Provider<FileStore> provider23,
            Provider<AttachmentUploader> provider24,
            Provider<OfflineModeManager> provider25,
            Provider<ActivityStreamProvider> provider26,
            Provider<RestClient> provider27,
            Provider<AttachmentRetryManager> provider28) {
        return new VelvirexActivityFactory(
                provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7,
                provider8,
                provider9,
                provider10,
                provider11,
                provider12,
                provider13,
                provider14,
                provider15,
                provider16,
                provider17,
                provider18,
                provider19,
                provider20,
                provider21,
                provider22,
                provider23,
                provider24,
                provider25,
                provider26,
                provider27,
                provider28);
    }

    /**
     * Parameter names here differ from the field names that feed them, for example activity takes
     * the Application; match arguments by position and type, not by name.
     */
    public static VelvirexViewModel newInstance(
            Application activity,
            DocumentRepository documentRepository,
            RestClient session,
            OfflineModeManager sessionStore,
            DeepLinkHandler networkUtils,
            javax.inject.Provider<AppseeAnalyticsTracker> analytics,
            javax.inject.Provider<ServerPropertiesPreferences> properties,
            ChartReportRepository dataSource,
            FavoritesRepository attachmentRepository,
            ReportBodyBuilder timeProvider,
            javax.inject.Provider<EmptyStateCache> offlineQueue,
            UiRulesProcessor eventBus,
            ClientRefreshManager dateFormatter,
            Logger secureStore,
            OfflineTransitionFeatureConditionHelper logger,
            EventActionRepository pushClient,
            TitleResolver clock,
            PendingWbaRegistry fileUtils,
            NetworkConnectivityMonitor featureFlags) {
        return new VelvirexViewModel(
                activity,
                documentRepository,
                session,
                sessionStore,
                networkUtils,
                analytics,
                properties,
                dataSource,
                attachmentRepository,
                timeProvider,
                offlineQueue,
                eventBus,
                dateFormatter,
                secureStore,
                logger,
                pushClient,
                clock,
                fileUtils,
                featureFlags);
    }
}
