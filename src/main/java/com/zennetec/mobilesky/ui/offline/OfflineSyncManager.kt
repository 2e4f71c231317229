package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.content.Intent
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.offline.OfflineUserPreferences
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import javax.inject.Provider
import timber.log.Timber

/**
 * Starts and stops the download of the offline cache: requests from the user, from actions and from
 * the offline screens go through here to the offline cache manager. The constructor follows
 * OfflineSyncManager_Factory.
 */
class OfflineSyncManager internal constructor(
    private val context: Context,
    private val settingsStoreProvider: Provider<OfflineUserPreferences>,
    private val propertiesProvider: Provider<ServerPropertiesPreferences>,
    private val connectivity: NetworkConnectivityMonitor,
    private val restClient: RestClient,
    private val foregroundServiceStarter: ForegroundServiceStarter,
    private val snackbarState: OfflineSnackbarState,
    private val offlineModeManager: OfflineModeManager,
    private val cacheProvider: Provider<OfflineCacheManager>,
    private val analyticsProvider: Provider<AppseeAnalyticsTracker>,
) : OfflineCacheListener {

    /** Turns the offline sync setting on or off. */
    fun setSyncEnabled(enabled: Boolean) {
        cacheProvider.get().setSyncEnabled(enabled)
    }

    /** Starts a download of the offline cache; nothing starts while the app is in offline mode. */
    fun requestSync(requestType: OfflineCacheRequestType?) {
        if (offlineModeManager.isOffline()) {
            Timber.d("Offline mode - offline cache download not started")
            return
        }
        snackbarState.startDownloadState()
        // The download runs in the background sync service, which loads the cache in the foreground.
        foregroundServiceStarter.startForegroundService(context, Intent(context, OfflineBackgroundSyncService::class.java)
            .putExtra("key_offline_cache_request_type", requestType))
    }

    /** A download asked for by an action; same as [requestSync]. */
    fun requestDownload(requestType: OfflineCacheRequestType?) {
        requestSync(requestType)
    }

    /** Cancels a running download. */
    fun stopSync() {
        cacheProvider.get().onCacheLoadError(null)
        snackbarState.resetState()
    }

    override fun onCacheCancel(isExplicitCancel: Boolean) {
        stopSync()
    }

    override fun onCacheRequest(requestType: OfflineCacheRequestType?) {
        requestSync(requestType)
    }
}
