/*
 * Assembles a VelvirexViewModel in two phases. The constructor and create() store twenty-eight
 * providers. get() resolves most constructor dependencies and hands them, with three
 * still-unresolved providers, to newInstance(), which calls the view model constructor. get() then
 * resolves the remaining nine providers and writes them into the new object through
 * AttachmentUploadViewModel_MembersInjector before returning it. Because those fields are set only
 * after the constructor returns, code inside the VelvirexViewModel constructor cannot rely on
 * them. Nothing is cached, so every get() returns a new view model.
 */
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
    /**
     * The first nineteen fields feed the view model constructor, in the same order as the
     * newInstance() parameters.
     */
    private final Provider<Application> application;
    private final Provider<DocumentRepository> documentRepository;
    /**
     * sdkSession is the RestClient given to the constructor as its session argument; restClient
     * further down is a separate provider of the same type, used only for member injection.
     */
    private final Provider<RestClient> sdkSession;
    /**
     * offlineModeManager is the OfflineModeManager passed to the constructor; connectivity below
     * has the same type but feeds only the member-injected field.
     */
    private final Provider<OfflineModeManager> offlineModeManager;
    private final Provider<DeepLinkHandler> deepLinkHandler;
    private final Provider<AppseeAnalyticsTracker> analytics;
    private final Provider<ServerPropertiesPreferences> properties;
    private final Provider<ChartReportRepository> chartReportRepository;
    private final Provider<FavoritesRepository> favoritesRepository;
    private final Provider<ReportBodyBuilder> reportBodyBuilder;
    private final Provider<EmptyStateCache> emptyStateCache;
    private final Provider<UiRulesProcessor> uiRulesProcessor;
    private final Provider<ClientRefreshManager> clientRefreshManager;
    private final Provider<Logger> logger;
    private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelper;
    private final Provider<EventActionRepository> eventActionRepository;
    private final Provider<TitleResolver> titleResolver;
    private final Provider<PendingWbaRegistry> pendingWbaRegistry;
    private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitor;
    /**
     * The last nine fields are not constructor arguments; get() resolves each of them once per
     * view model and passes it to a member-injection method.
     */
    private final Provider<FileDownloader> attachmentDownloader;
    /**
     * attachmentsFolder is resolved on each get(), so the folder a view model receives is whatever
     * File that binding yields at that moment.
     */
    private final Provider<File> attachmentsFolder;
    private final Provider<AttachmentCoordinator> attachmentCoordinator;
    /**
     * storage supplies the FileStore; OfflineStoreFactory also resolves a FileStore for the
     * uploader it builds.
     */
    private final Provider<FileStore> storage;
    /**
     * AttachmentUploader is the type that OfflineStoreFactory produces.
     */
    private final Provider<AttachmentUploader> uploadManager;
    /**
     * connectivity is resolved separately from offlineModeManager, so the constructor argument and
     * the injected connectivity field are two provider results and may or may not be the same
     * object.
     */
    private final Provider<OfflineModeManager> connectivity;
    private final Provider<ActivityStreamProvider> activityStreamTemplate;
    /**
     * restClient is resolved separately from sdkSession, so the constructor's session and the
     * injected rest client are two provider results, possibly distinct objects.
     */
    private final Provider<RestClient> restClient;
    /**
     * failedFileStore provides an AttachmentRetryManager and is the last member injected.
     */
    private final Provider<AttachmentRetryManager> failedFileStore;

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
        // Assignments follow parameter position exactly: provider through provider19 become the
        // constructor-side fields, and provider20 through provider28 become the member-injected
        // ones.
        this.application = provider;
        this.documentRepository = provider2;
        this.sdkSession = provider3;
        this.offlineModeManager = provider4;
        this.deepLinkHandler = provider5;
        this.analytics = provider6;
        this.properties = provider7;
        this.chartReportRepository = provider8;
        this.favoritesRepository = provider9;
        this.reportBodyBuilder = provider10;
        this.emptyStateCache = provider11;
        this.uiRulesProcessor = provider12;
        this.clientRefreshManager = provider13;
        this.logger = provider14;
        this.offlineTransitionFeatureConditionHelper = provider15;
        this.eventActionRepository = provider16;
        this.titleResolver = provider17;
        this.pendingWbaRegistry = provider18;
        this.networkConnectivityMonitor = provider19;
        this.attachmentDownloader = provider20;
        this.attachmentsFolder = provider21;
        this.attachmentCoordinator = provider22;
        this.storage = provider23;
        this.uploadManager = provider24;
        this.connectivity = provider25;
        this.activityStreamTemplate = provider26;
        this.restClient = provider27;
        this.failedFileStore = provider28;
    }

    /**
     * Constructor dependencies are fetched first, left to right, and then each member dependency
     * is fetched just before its inject call; this order matters whenever a provider has side
     * effects.
     */
    @Override
    public VelvirexViewModel get() {
        // Analytics, properties and emptyStateCache are passed as providers, not resolved values, so
        // the view model can resolve them later, or never; the other sixteen are resolved here, in
        // argument order.
        VelvirexViewModel velvirexViewModelNewInstance = newInstance(
                this.application.get(),
                this.documentRepository.get(),
                this.sdkSession.get(),
                this.offlineModeManager.get(),
                this.deepLinkHandler.get(),
                this.analytics,
                this.properties,
                this.chartReportRepository.get(),
                this.favoritesRepository.get(),
                this.reportBodyBuilder.get(),
                this.emptyStateCache,
                this.uiRulesProcessor.get(),
                this.clientRefreshManager.get(),
                this.logger.get(),
                this.offlineTransitionFeatureConditionHelper.get(),
                this.eventActionRepository.get(),
                this.titleResolver.get(),
                this.pendingWbaRegistry.get(),
                this.networkConnectivityMonitor.get());
        // Member injection starts only after newInstance() has returned a fully built object. Each
        // inject call resolves its provider and assigns the value, so an exception from, for
        // example, the downloader provider stops the sequence and the half-injected view model is
        // never returned.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(velvirexViewModelNewInstance, this.attachmentDownloader.get());
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(velvirexViewModelNewInstance, this.attachmentsFolder.get());
        // injectSession receives the AttachmentCoordinator from attachmentCoordinator, not a
        // RestClient; the method name and the value type differ.
        AttachmentUploadViewModel_MembersInjector.injectSession(velvirexViewModelNewInstance, this.attachmentCoordinator.get());
        AttachmentUploadViewModel_MembersInjector.injectStorage(velvirexViewModelNewInstance, this.storage.get());
        // Each view model triggers its own uploadManager.get(); whether uploaders are shared
        // depends on how that binding is provided.
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(velvirexViewModelNewInstance, this.uploadManager.get());
        // The connectivity field gets the second OfflineModeManager provider (connectivity), not
        // the one passed to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(velvirexViewModelNewInstance, this.connectivity.get());
        // injectUploadState receives the ActivityStreamProvider from activityStreamTemplate.
        AttachmentUploadViewModel_MembersInjector.injectUploadState(velvirexViewModelNewInstance, this.activityStreamTemplate.get());
        // The rest client field gets the second RestClient provider (restClient),
        // separate from the sdkSession passed to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(velvirexViewModelNewInstance, this.restClient.get());
        // The retry manager is the final member set; after this line, all nine member-injected
        // fields hold values resolved during this call.
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(velvirexViewModelNewInstance, this.failedFileStore.get());
        // The caller receives the view model only after both phases have completed.
        return velvirexViewModelNewInstance;
    }

    /**
     * Static entry point with the constructor's parameter order; it returns a new factory on each
     * call rather than a shared instance.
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
        // Passes all twenty-eight providers to the constructor unchanged and in order; no provider
        // is resolved at this point, so building the factory does not touch the bindings.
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
     * Calls only the constructor. A view model built directly here skips the nine member
     * injections that get() performs, so those fields keep whatever values the constructor leaves
     * in them.
     */
    public static VelvirexViewModel newInstance(
            Application application,
            DocumentRepository documentRepository,
            RestClient session,
            OfflineModeManager offlineModeManager,
            DeepLinkHandler deepLinkHandler,
            javax.inject.Provider<AppseeAnalyticsTracker> analytics,
            javax.inject.Provider<ServerPropertiesPreferences> properties,
            ChartReportRepository chartReportRepository,
            FavoritesRepository favoritesRepository,
            ReportBodyBuilder reportBodyBuilder,
            javax.inject.Provider<EmptyStateCache> emptyStateCache,
            UiRulesProcessor uiRulesProcessor,
            ClientRefreshManager clientRefreshManager,
            Logger logger,
            OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
            EventActionRepository eventActionRepository,
            TitleResolver titleResolver,
            PendingWbaRegistry pendingWbaRegistry,
            NetworkConnectivityMonitor networkConnectivityMonitor) {
        // Arguments go to VelvirexViewModel's constructor in declaration order; the three
        // javax.inject.Provider parameters reach it unresolved.
        return new VelvirexViewModel(
                application,
                documentRepository,
                session,
                offlineModeManager,
                deepLinkHandler,
                analytics,
                properties,
                chartReportRepository,
                favoritesRepository,
                reportBodyBuilder,
                emptyStateCache,
                uiRulesProcessor,
                clientRefreshManager,
                logger,
                offlineTransitionFeatureConditionHelper,
                eventActionRepository,
                titleResolver,
                pendingWbaRegistry,
                networkConnectivityMonitor);
    }
}
