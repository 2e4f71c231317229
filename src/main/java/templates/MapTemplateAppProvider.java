/*
 * Builds fully injected MapTemplateViewModel instances for Dagger's graph. The constructor and
 * create only keep thirty providers, and get does the work in two phases. First it calls
 * newInstance with twenty dependencies, resolving most of them but handing four over unresolved,
 * and the view model constructor runs. Then it resolves the remaining ten one by one. It writes
 * them into the new object through the attachment member injector, and last through the map view
 * model's own member injector. The model is returned only after every member is set.
 */
package templates;

import android.app.Application;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModelMembersInjector;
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
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import talronor.PerformanceTraceReporter;

import java.io.File;

/**
 * No instance is kept between calls, so each get produces a separate view model with its own
 * member values.
 */
public final class MapTemplateAppProvider implements Factory<MapTemplateViewModel> {
    /**
     * The Application is resolved eagerly and becomes the model's first constructor argument.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<DocumentRepository> documentRepositoryProvider;
    private final Provider<TabBarRepository> tabBarRepositoryProvider;
    /**
     * The RestClient resolved here is the one passed to the view model constructor as
     * sessionManager.
     */
    private final Provider<RestClient> sessionProvider;
    /**
     * First OfflineModeManager binding, resolved for the constructor only.
     */
    private final Provider<OfflineModeManager> offlineModeManagerProvider;
    private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    /**
     * One of the four providers that get forwards without calling. The view model receives the
     * provider itself and resolves the tracker whenever it chooses, so constructing the model does
     * not build a tracker.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ChartReportRepository> chartReportRepositoryProvider;
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;
    /**
     * Also passed through unresolved, like the analytics tracker, empty-state cache and API
     * version providers. The view model reads server properties through it on its own schedule.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;
    private final Provider<ReportBodyBuilder> reportBodyBuilderProvider;
    /**
     * Forwarded as a provider, so an empty-state cache is obtained only when the view model asks
     * for one.
     */
    private final Provider<EmptyStateCache> emptyStateCacheProvider;
    /**
     * Written with its package prefix because ClientRefreshManager is not imported. Like most
     * constructor dependencies, it is resolved eagerly in get.
     */
    private final Provider<refresh.ClientRefreshManager> clientRefreshManagerProvider;
    private final Provider<TemplateService> templateServiceProvider;
    private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider;
    private final Provider<EventActionRepository> eventActionRepositoryProvider;
    /**
     * Passed unresolved, so the view model reads the ApiVersion through this provider rather than
     * capturing it at construction time.
     */
    private final Provider<ApiVersion> apiVersionProvider;
    /**
     * Last of the twenty constructor dependencies. Everything declared after it is used only for
     * member injection, once the view model exists.
     */
    private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;
    private final Provider<FileDownloader> fileDownloaderProvider;
    /**
     * Supplies the directory handed to injectAttachmentsFolder. Which directory that is depends
     * solely on the File binding wired to this provider.
     */
    private final Provider<File> fileProvider;
    private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;
    private final Provider<FileStore> fileStoreProvider;
    private final Provider<AttachmentUploader> attachmentUploaderProvider;
    /**
     * Second OfflineModeManager binding, used only by injectConnectivity, while
     * offlineModeManagerProvider feeds the constructor. Unless both resolve to one scoped
     * instance, the model's constructor argument and its attachment member can hold different
     * managers.
     */
    private final Provider<OfflineModeManager> connectivityProvider;
    /**
     * Despite the field name, this is a provider of ActivityStreamProvider, and its value goes to
     * injectUploadState.
     */
    private final Provider<ActivityStreamProvider> activityStreamProvider;
    /**
     * This second RestClient binding is used only for injectRestClient, while
     * sessionProvider feeds the constructor. The two may resolve to different instances unless
     * both are bound to one scope.
     */
    private final Provider<RestClient> restClientProvider;
    /**
     * Its AttachmentRetryManager value is injected as the failed-file store.
     */
    private final Provider<AttachmentRetryManager> attachmentRetryManagerProvider;
    /**
     * Its only consumer is the map view model's own member injector, which stores the reporter
     * through injectFilterManager.
     */
    private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

    /**
     * Stores the thirty providers without resolving any, so creating the factory builds no
     * dependency. create and the wiring code must follow this same parameter order.
     */
    public MapTemplateAppProvider(Provider<Application> applicationProvider,
                                  Provider<DocumentRepository> documentRepositoryProvider,
                                  Provider<TabBarRepository> tabBarRepositoryProvider,
                                  Provider<RestClient> sessionProvider,
                                  Provider<OfflineModeManager> offlineModeManagerProvider,
                                  Provider<DeepLinkHandler> deepLinkHandlerProvider,
                                  Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
                                  Provider<ChartReportRepository> chartReportRepositoryProvider,
                                  Provider<FavoritesRepository> favoritesRepositoryProvider,
                                  Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                                  Provider<ReportBodyBuilder> reportBodyBuilderProvider,
                                  Provider<EmptyStateCache> emptyStateCacheProvider,
                                  Provider<refresh.ClientRefreshManager> clientRefreshManagerProvider,
                                  Provider<TemplateService> templateServiceProvider,
                                  Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
                                  Provider<Logger> loggerProvider,
                                  Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
                                  Provider<EventActionRepository> eventActionRepositoryProvider,
                                  Provider<ApiVersion> apiVersionProvider,
                                  Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
                                  Provider<FileDownloader> fileDownloaderProvider,
                                  Provider<File> fileProvider,
                                  Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
                                  Provider<FileStore> fileStoreProvider,
                                  Provider<AttachmentUploader> attachmentUploaderProvider,
                                  Provider<OfflineModeManager> connectivityProvider,
                                  Provider<ActivityStreamProvider> activityStreamProvider,
                                  Provider<RestClient> restClientProvider,
                                  Provider<AttachmentRetryManager> attachmentRetryManagerProvider,
                                  Provider<PerformanceTraceReporter> performanceTraceReporterProvider
    ) {
        // Each assignment copies only a provider reference. The order of these lines does not
        // affect resolution, which follows the argument order in get.
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.tabBarRepositoryProvider = tabBarRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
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
        this.fileStoreProvider = fileStoreProvider;
        this.attachmentUploaderProvider = attachmentUploaderProvider;
        this.connectivityProvider = connectivityProvider;
        this.activityStreamProvider = activityStreamProvider;
        this.restClientProvider = restClientProvider;
        this.attachmentRetryManagerProvider = attachmentRetryManagerProvider;
        this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    }

    /**
     * The parameters must line up with the constructor order. Several types repeat (OfflineModeManager
     * as offlineModeManagerProvider and connectivityProvider, RestClient as sessionProvider and
     * restClientProvider), so swapping those pairs would still compile.
     */
    public static MapTemplateAppProvider create(Provider<Application> applicationProvider,
                                                Provider<DocumentRepository> documentRepositoryProvider,
                                                Provider<TabBarRepository> tabBarRepositoryProvider,
                                                Provider<RestClient> sessionProvider,
                                                Provider<OfflineModeManager> offlineModeManagerProvider,
                                                Provider<DeepLinkHandler> deepLinkHandlerProvider,
                                                Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
                                                Provider<ChartReportRepository> chartReportRepositoryProvider,
                                                Provider<FavoritesRepository> favoritesRepositoryProvider,
                                                Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                                                Provider<ReportBodyBuilder> reportBodyBuilderProvider,
                                                Provider<EmptyStateCache> emptyStateCacheProvider,
                                                Provider<refresh.ClientRefreshManager> clientRefreshManagerProvider,
                                                Provider<TemplateService> templateServiceProvider,
                                                Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
                                                Provider<Logger> loggerProvider,
                                                Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider,
                                                Provider<EventActionRepository> eventActionRepositoryProvider,
                                                Provider<ApiVersion> apiVersionProvider,
                                                Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
                                                Provider<FileDownloader> fileDownloaderProvider,
                                                Provider<File> fileProvider,
                                                Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
                                                Provider<FileStore> fileStoreProvider,
                                                Provider<AttachmentUploader> attachmentUploaderProvider,
                                                Provider<OfflineModeManager> connectivityProvider,
                                                Provider<ActivityStreamProvider> activityStreamProvider,
                                                Provider<RestClient> restClientProvider,
                                                Provider<AttachmentRetryManager> attachmentRetryManagerProvider,
                                                Provider<PerformanceTraceReporter> performanceTraceReporterProvider
    ) {
        // Forwards all thirty providers positionally to the constructor, adding no checks or
        // defaults.
        return new MapTemplateAppProvider(applicationProvider, documentRepositoryProvider, tabBarRepositoryProvider, sessionProvider, offlineModeManagerProvider, deepLinkHandlerProvider, analyticsTrackerProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, serverPropertiesProvider, reportBodyBuilderProvider, emptyStateCacheProvider,
                clientRefreshManagerProvider, templateServiceProvider, networkConnectivityMonitorProvider, loggerProvider, offlineTransitionHelperProvider, eventActionRepositoryProvider, apiVersionProvider, pendingWbaRegistryProvider,
                fileDownloaderProvider, fileProvider, attachmentCoordinatorProvider, fileStoreProvider, attachmentUploaderProvider, connectivityProvider, activityStreamProvider, restClientProvider, attachmentRetryManagerProvider, performanceTraceReporterProvider);
    }

    /**
     * Covers constructor injection only. The returned model has none of the ten member-injected
     * dependencies, so a caller using this method directly must run the member injectors itself,
     * or those fields keep their default values. Four parameters are javax.inject.Provider, and
     * get passes the dagger.internal.Provider fields to them as they are.
     */
    public static MapTemplateViewModel newInstance(Application application,
                                                   DocumentRepository repository,
                                                   TabBarRepository tabBarRepository,
                                                   RestClient sessionManager,
                                                   OfflineModeManager offlineModeManager,
                                                   DeepLinkHandler deepLinkHandler,
                                                   javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
                                                   ChartReportRepository chartReportRepository,
                                                   FavoritesRepository favoritesRepository,
                                                   javax.inject.Provider<ServerPropertiesPreferences> serverProperties,
                                                   ReportBodyBuilder reportBodyBuilder,
                                                   javax.inject.Provider<EmptyStateCache> emptyStateCache,
                                                   refresh.ClientRefreshManager clientRefreshManager,
                                                   TemplateService templateService,
                                                   NetworkConnectivityMonitor networkConnectivityMonitor,
                                                   Logger logger,
                                                   OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
                                                   EventActionRepository eventActionRepository,
                                                   javax.inject.Provider<ApiVersion> apiVersion,
                                                   PendingWbaRegistry pendingWbaRegistry
    ) {
        // Pure pass-through in parameter order, with no logic between the factory and the view
        // model constructor.
        return new MapTemplateViewModel(application, repository, tabBarRepository, sessionManager, offlineModeManager,
                deepLinkHandler, analyticsTracker, chartReportRepository, favoritesRepository, serverProperties,
                reportBodyBuilder, emptyStateCache, clientRefreshManager, templateService, networkConnectivityMonitor,
                logger, offlineTransitionHelper, eventActionRepository, apiVersion, pendingWbaRegistry
        );
    }

    /**
     * Each call resolves dependencies afresh and builds a new model. Whether models share those
     * dependencies depends on the scopes of their bindings, not on this factory.
     */
    @Override
    public MapTemplateViewModel get() {
        // Arguments are evaluated left to right, so the sixteen eager providers resolve in
        // parameter order. The providers for the analytics tracker, server properties, empty-state
        // cache and API version are passed without calling get.
        MapTemplateViewModel mapTemplateViewModel = newInstance(
                applicationProvider.get(), documentRepositoryProvider.get(), tabBarRepositoryProvider.get(),
                sessionProvider.get(), offlineModeManagerProvider.get(), deepLinkHandlerProvider.get(),
                analyticsTrackerProvider, chartReportRepositoryProvider.get(), favoritesRepositoryProvider.get(),
                serverPropertiesProvider, reportBodyBuilderProvider.get(), emptyStateCacheProvider,
                clientRefreshManagerProvider.get(), templateServiceProvider.get(), networkConnectivityMonitorProvider.get(),
                loggerProvider.get(), offlineTransitionHelperProvider.get(),
                eventActionRepositoryProvider.get(), apiVersionProvider, pendingWbaRegistryProvider.get()
        );
        // Member injection starts only after the constructor returns, so the view model
        // constructor cannot use any of these attachment members. They are set in this fixed
        // order, downloader first.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(mapTemplateViewModel,
                fileDownloaderProvider.get());
        // The attachments folder comes from the unqualified File binding.
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(mapTemplateViewModel,
                fileProvider.get());
        // injectSession receives an AttachmentCoordinator, not a session manager. The
        // RestClient is set separately through injectRestClient.
        AttachmentUploadViewModel_MembersInjector.injectSession(mapTemplateViewModel, attachmentCoordinatorProvider.get());
        // Storage and upload manager are each resolved right before injection. If a provider
        // throws here, the partly injected model is never returned.
        AttachmentUploadViewModel_MembersInjector.injectStorage(mapTemplateViewModel, fileStoreProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(mapTemplateViewModel, attachmentUploaderProvider.get());
        // Receives the second OfflineModeManager binding through connectivityProvider, not the
        // instance already given to the constructor.
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(mapTemplateViewModel, connectivityProvider.get());
        // The ActivityStreamProvider value is what the attachment injector stores as upload state.
        AttachmentUploadViewModel_MembersInjector.injectUploadState(mapTemplateViewModel, activityStreamProvider.get());
        // Uses restClientProvider, the second RestClient binding.
        AttachmentUploadViewModel_MembersInjector.injectRestClient(mapTemplateViewModel, restClientProvider.get());
        // The AttachmentRetryManager is stored as the failed-file store, the last attachment
        // member.
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(mapTemplateViewModel,
                attachmentRetryManagerProvider.get());
        // Runs after every attachment injector. It is the only call through
        // MapTemplateViewModelMembersInjector, and it hands over the PerformanceTraceReporter
        // under the name injectFilterManager.
        MapTemplateViewModelMembersInjector.injectFilterManager(mapTemplateViewModel,
                performanceTraceReporterProvider.get());
        // Only here, with all ten members set, does the model leave the factory.
        return mapTemplateViewModel;
    }
}
