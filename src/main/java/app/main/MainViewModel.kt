/*
 * Provides the main screen's view model by taking sixteen injected dependencies and passing all of
 * them, unchanged and in the same order, to the DocumentViewModel constructor. It adds no fields
 * or methods, so everything it does comes from DocumentViewModel. Three dependencies arrive as
 * javax.inject Provider wrappers, so the injector hands over a factory that yields an instance on
 * get() rather than the instance itself.
 */
package app.main

import android.app.Application
import app.documents.DocumentViewModel
import app.events.EventActionRepository
import app.offline.OfflineTransitionFeatureConditionHelper
import refresh.ClientRefreshManager
import app.resources2.OfflineModeManager
import app.screens.Logger
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import javax.inject.Inject
import javax.inject.Provider

/**
 * The constructor parameters are plain parameters, not properties, so this class cannot reach any
 * of them after construction. They are passed to DocumentViewModel by position, so this argument
 * order must stay in step with that constructor's parameter order.
 */
class MainViewModel @Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    offlineModeTracker: OfflineModeManager,
    linkManager: DeepLinkHandler,
    appseeTracker: Provider<AppseeAnalyticsTracker>,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry,
    connectivityHelper: NetworkConnectivityMonitor
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator,
    connectivityHelper
)
