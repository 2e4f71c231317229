/*
 * Runs the offline cache sync as a foreground service and reports progress through a single
 * replaceable notification. Callers set the companion flags (resume mode, manual sync) before
 * starting it, and onStartCommand reads them once. In resume mode it asks the repository for an
 * incremental payload and stops when the observed state ends. Otherwise it resets and loads the
 * full cache; the load callbacks stop the service, while a state observer updates the notification
 * text. finishSync marks the stop as intended before stopSelf, so onDestroy reports an error only
 * for stops it did not request, then clears the shared flags.
 */
package com.zennetec.mobilesky.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.offline.OfflineSyncState
import com.zennetec.sdk.offline.error.OfflineCacheError
import javax.inject.Inject
import app.livedata.BooleanLiveData
import logging.Logger
import app.resources2.ResourceIdTableTwo

/**
 * Service that runs the offline cache sync in the background.
 */
class OfflineBackgroundSyncService : LifeCycleAwareDaggerService() {

    /**
     * One binder instance is created per service and returned to every client that binds.
     */
    private val binder: IBinder = LocalBinder()

    /**
     * Assigned in onStartCommand, not injected, so showNotification expects onStartCommand to
     * have run first; onDestroy checks whether it was assigned.
     */
    lateinit var notificationManager: NotificationManagerCompat
    @Inject
    lateinit var offlineSnackbarBuilder: OfflineSnackbarController

    /**
     * Set to true only when a full cache load starts, not in resume mode.
     */
    val runningState = BooleanLiveData()
    /**
     * Read in onDestroy to tell a stop from finishSync apart from any other teardown of the
     * service.
     */
    private var stopRequested = false

    private var offlineRepository: OfflineCacheManager? = null

    /**
     * Setter injection into a nullable field, so every use below goes through a null-safe call.
     */
    @Inject
    fun setOfflineRepository(offlineRepository: OfflineCacheManager?) {
        this.offlineRepository = offlineRepository
    }

    /**
     * Gives in-process clients a direct reference to this service, for example to observe
     * runningState.
     */
    inner class LocalBinder : Binder() {
        fun getService(): OfflineBackgroundSyncService {
            return this@OfflineBackgroundSyncService
        }
    }

    override val lifecycle: Lifecycle
        get() {
        return super.lifecycle
    }

    override fun onBind(intent: Intent?): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onDestroy() {
        Logger.sink.info("onDestroy")
        if (!stopRequested) {
            // Report the interrupted sync to the repository unless the service stopped itself
            offlineRepository?.onCacheLoadError(null)
        }
        // The companion fields are static and outlive this instance, so they are reset here;
        // otherwise the next start would see running still true and return early.
        resumeExisting = false
        manualSync = false
        running = false
        token = null

        // onDestroy can run without onStartCommand, for a bound-only service, and reading an
        // unassigned lateinit property throws UninitializedPropertyAccessException.
        if (::notificationManager.isInitialized) {
            notificationManager.cancel(NOTIFICATION_ID)
        }
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(messageId: Int) {
        val notificationText = application.getString(messageId)
        val notification = buildNotification(notificationText)
        // If the user has disabled notifications, the update is dropped without any other
        // feedback.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Builds notification to display
     *
     * @param notifText The text to display in the notification banner
     * @return The notification
     */
    private fun buildNotification(notifText: String): Notification {
        val channelId = application.getString(R.string.default_notification_channel_id)
        val notificationIntent = Intent(this, LaunchActivity::class.java)

        // Request code 0 and FLAG_IMMUTABLE, so every notification built here opens LaunchActivity
        // through the same immutable intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // setOnlyAlertOnce keeps repeated updates under the same ID from sounding or vibrating
        // again.
        return NotificationCompat.Builder(this, channelId)
            .setOnlyAlertOnce(true)
            .setContentTitle(notifText)
            .setSmallIcon(ResourceIdTableTwo.notificationIcon)
            .setContentIntent(pendingIntent).build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // running is static, so a second start during a sync returns here without reading the new
        // intent, and its request type is ignored.
        if (running) {
            Logger.sink.info("Already running")
            return START_STICKY
        }
        Logger.sink.info("Starting offline background sync")

        running = true
        // Assigned before any state observer can call showNotification, which depends on it.
        notificationManager = NotificationManagerCompat.from(this)
        val description =
            application.getString(R.string.push_notifications_offline_background_sync_in_progress)
        val notification = buildNotification(description)
        // Uses the same NOTIFICATION_ID as showNotification, so later progress messages replace
        // this foreground notification instead of adding new ones.
        startForeground(NOTIFICATION_ID, notification)

        if (resumeExisting) {
            offlineRepository?.fetchIncrementalPayload()
            // Observing with the service as LifecycleOwner removes the observer when the service
            // is destroyed.
            offlineRepository?.getStateLiveData()?.observe(this, Observer { state ->
                handleObservedState(this, state)
            })
        } else {
            runningState.value = true
            val offlineCacheRequestType =
                intent?.getParcelableExtra<OfflineCacheRequestType>("key_offline_cache_request_type")
            offlineRepository?.resetState()
            // With no repository the service stops at once; stopRequested is then true and the
            // repository is null, so onDestroy reports nothing.
            if (offlineRepository != null) {
                offlineRepository?.loadCache({
                    onSyncSuccess(this)
                }, { e ->
                    onSyncFailure(this, e)
                }, manualSync, token, offlineCacheRequestType)
            } else {
                Logger.sink.error("Attempted to sync offline cache in background but offline repository was null")
                finishSync()
            }
            offlineRepository?.getStateLiveData()?.observe(this, Observer { state ->
                showDownloadStatus(this, state)
            })
        }
        // START_STICKY lets the system recreate the service with a null intent, in which case the
        // request type extra above reads as null.
        return START_STICKY
    }

    /**
     * Only Stopped and IncrementalCacheFetchFailed end a resumed sync; Running updates the text,
     * and other states are ignored.
     */
    private fun handleObservedState(service: OfflineBackgroundSyncService, state: OfflineSyncState) {
        if (state is OfflineSyncState.Stopped) {
            service.finishSync()
        } else if (state is OfflineSyncState.Failed.IncrementalCacheFetchFailed) {
            service.finishSync()
        } else if (state is OfflineSyncState.Running) {
            service.showNotification(R.string.push_notifications_downloading_application)
        }
    }

    /**
     * Marks the stop as requested and stops this service
     */
    private fun finishSync() {
        // Must be set before stopSelf, because onDestroy reads it to decide whether to report an
        // error.
        stopRequested = true
        stopSelf()
    }

    private fun onSyncSuccess(service: OfflineBackgroundSyncService) {
        Logger.sink.info("Successfully synced offline cache in background")
        service.finishSync()
    }

    /**
     * Update user with cache download error
     */
    private fun onSyncFailure(service: OfflineBackgroundSyncService, throwable: Throwable) {
        Logger.sink.error("Attempted to sync offline cache in background but it failed: " + throwable.message)
        // The service is stopped first; the timeout snackbar is then shown through the injected
        // controller.
        service.finishSync()
        // display timeout snackbar if it occurred during background sync
        if (throwable is OfflineCacheError.OfflineCacheDownloadTimedOut) {
            service.offlineSnackbarBuilder.showCacheDownloadTimedOut()
        }
    }

    /**
     * Update status bar with status of download
     */
    private fun showDownloadStatus(service: OfflineBackgroundSyncService, state: OfflineSyncState) {
        // Only updates the notification text; in this mode, stopping depends on the loadCache
        // callbacks, not on these states.
        if (state is OfflineSyncState.Stopped) {
            service.showNotification(R.string.offline_downloading_complete)
        } else if (state is OfflineSyncState.Failed.GeneralFailure) {
            service.showNotification(R.string.offline_error_downloading_cache)
        } else if (state is OfflineSyncState.Running) {
            service.showNotification(R.string.push_notifications_downloading_application)
        }
    }

    /**
     * Static state shared by every instance for the life of the process, which lets callers query
     * it or set it before the service starts.
     */
    companion object {
        private const val NOTIFICATION_ID = 1

        private var running = false
        private var manualSync = false
        private var token: String? = null
        private var resumeExisting = false

        val isRunning get() = running
        val isManualSync get() = manualSync
        fun setResumeExisting(resumeExisting: Boolean) {
            OfflineBackgroundSyncService.resumeExisting = resumeExisting
        }
        fun setManualSync(isManual: Boolean) {
            manualSync = isManual
        }
    }
}
