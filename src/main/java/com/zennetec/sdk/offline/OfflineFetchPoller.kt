/*
 * Drives a self-rescheduling task on the main looper. register() subscribes to lifecycle events,
 * foregrounding starts the task and backgrounding stops it. Each run asks the cache manager for an
 * incremental payload and then re-posts itself after the sync interval. The shared polling flag
 * decides whether the next run is scheduled.
 */
package com.zennetec.sdk.offline

import android.os.Handler
import android.os.Looper
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider
import lifecycle.BackgroundLifecycleObserver
import lifecycle.BackgroundListener

// Polls for incremental offline cache updates while the app is in the foreground.
class OfflineFetchPoller @Inject constructor(
    private val backgroundLifecycleObserver: BackgroundLifecycleObserver,
    val offlineRepositoryProvider: Provider<OfflineCacheManager>,
) : BackgroundListener {

    private var handler = Handler(Looper.getMainLooper())

    private val pollTask = FetchPollTask()

    fun register() {
        backgroundLifecycleObserver.addListener(this)
    }

    fun startPolling() {
        // Clears any pending run first, so repeated foreground events do not queue a second
        // polling loop.
        handler.removeCallbacks(pollTask)
        pollTask.polling = true
        handler.post(pollTask)
    }

    override fun onBackgrounded() {
        Timber.v("onBackgrounded")
        stopPolling()
    }

    fun stopPolling() {
        // The flag is cleared before removing callbacks, so a run already executing will not
        // re-post itself.
        pollTask.polling = false
        handler.removeCallbacks(pollTask)
    }

    fun unregister() {
        stopPolling()
        handler.removeCallbacks(pollTask)
        backgroundLifecycleObserver.removeListener(this)
    }

    override fun onForegrounded() {
        Timber.v("onForegrounded")
        startPolling()
    }

    private inner class FetchPollTask : Runnable {

        var polling = true

        override fun run() {
            val offlineCacheManager = offlineRepositoryProvider.get()
            Timber.v("running offline payload fetch poll task")
            if (offlineCacheManager.isOfflineAvailable) {
                Timber.v("incremental cache fetch task")
                offlineCacheManager.fetchIncrementalPayload()
            }

            if (polling) {
                // The interval is read on every run, so a changed value applies from the next
                // cycle; for example, 30 seconds gives a 30000 ms delay.
                val pollDelay = offlineCacheManager.syncIntervalSeconds * 1000L
                handler.postDelayed(pollTask, pollDelay)
            } else {
                Timber.v("not posting incremental poll task again")
            }
        }
    }
}
