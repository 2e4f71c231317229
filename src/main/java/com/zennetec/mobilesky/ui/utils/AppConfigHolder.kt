/*
 * Keeps a foreground flag driven by activity lifecycle callbacks registered on construction: a
 * resumed activity sets it true at once, while a paused one starts a two-second timer that clears
 * it unless a resume comes first. The delay lets a move from one activity to the next, pause then
 * resume, pass without the flag dropping. The flag and the current timer change only under a lock
 * on the holder, because timer tasks run on the timer's own thread.
 */
package com.zennetec.mobilesky.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Tracks whether the application has an activity in the foreground.
 */

class AppConfigHolder @javax.inject.Inject constructor(application: Application, private val timerProvider: TimerProvider) {

    companion object

    /**
     * Volatile so readers on any thread see the latest value without taking the lock.
     */
    @Volatile
    var inForeground: Boolean = false
        private set

    private var backgroundTimer: Timer? = null

    // Observe app lifecycle changes via ActivityLifecycleCallbacks
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) {
            markForeground()
        }
        override fun onActivityPaused(activity: Activity) {
            scheduleBackgroundCheck()
        }
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    init {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun markForeground() {
        synchronized(this) {
            backgroundTimer?.cancel()
            backgroundTimer = null
            inForeground = true
        }
        Timber.v("Activity is in foreground")
    }

    private fun scheduleBackgroundCheck() {
        Timber.v("No activities in foreground - considered backgrounded in 2 seconds")
        synchronized(this) {
            // If the provider returns null, no task is scheduled and the flag stays as it is.
            backgroundTimer = timerProvider.get()?.apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            synchronized(this@AppConfigHolder) {
                                // Identity check: a task whose timer was cancelled or replaced by
                                // a later pause does nothing, so with pauses at 0 s and 0.5 s only
                                // the second task clears the flag, at 2.5 s.
                                if (backgroundTimer === this@apply) {
                                    Timber.d("Application no longer in foreground")
                                    inForeground = false
                                }
                            }
                        }
                    },
                    2000L,
                )
            }
        }
    }
}
