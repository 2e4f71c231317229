/*
 * Acts as a one-shot activity lifecycle callback. On the first onActivityCreated it notifies
 * CacheClearListeners, records the app start time and queues cache clearing on a serial background
 * executor. It then unregisters itself and drops its listeners, so a listener has to be added
 * before the first activity is created to be called.
 */
package app.resources2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zennetec.mobilesky.utils.AppExecutors
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.AppVersionCacheClearer
import com.zennetec.mobilesky.utils.BundleCache
import com.zennetec.sdk.utils.CurrentTimeMillisProvider
import java.io.File
import javax.inject.Inject
import logging.Logger

/**
 * Class to help perform actions required upon starting the app.
 */
class AppStartCacheCleaner @Inject constructor(
    private val application: Application,
    private val preferenceHelper: AppPreferences,
    private val appVersionChangeHandler: AppVersionCacheClearer,
    private val attachmentsDir: File?,
    private val bundleCache: BundleCache,
    private val currentTimeMillisProvider: CurrentTimeMillisProvider,
) : Application.ActivityLifecycleCallbacks {
    private val cacheClearListeners = ArrayList<CacheClearListener>()

    fun addListener(listener: CacheClearListener) {
        cacheClearListeners.add(listener)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        for (listener in cacheClearListeners) {
            listener.onFirstActivityCreated()
        }
        scheduleCacheClear()
        application.unregisterActivityLifecycleCallbacks(this)
        cacheClearListeners.clear()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    private fun saveLastSessionTime(lastSessionTime: Long) {
        bundleCache.clearOlderThan(lastSessionTime)
    }

    private fun clearCacheDirectory() {
        if (attachmentsDir != null) {
            if (!attachmentsDir.exists()) {
                attachmentsDir.mkdir()
            }
            // listFiles returns null when the path is not a readable directory, which ends the
            // method. Only direct children are deleted, and File.delete leaves non-empty
            // subdirectories in place.
            val files = attachmentsDir.listFiles() ?: return
            for (file in files) {
                file.delete()
            }
        }
    }

    // Clearing the cache happens in a background thread
    private fun scheduleCacheClear() {
        // The previous start time is read before the new one is stored. For example, a stored 1000
        // and a current 5000 leave 5000 stored and prune bundles older than 1000.
        val lastStartTimeMillis = currentTimeMillisProvider.currentTimeMillis()
        val lastSessionTime = preferenceHelper.lastAppStartTime
        preferenceHelper.setLastAppStartTime(lastStartTimeMillis)
        Logger.debugFormat(
            "App started at %d, last session time: %d, clearing cache",
            lastStartTimeMillis,
            lastSessionTime
        )
        // On the serial executor, the version check, attachment directory clearing and bundle
        // pruning run in this order, off the calling thread.
        AppExecutors.getSerialExecutor().execute {
            appVersionChangeHandler.clearCacheIfVersionChanged()
            clearCacheDirectory()
            saveLastSessionTime(lastSessionTime)
        }
    }
}
