package com.zennetec.mobilesky.baseactivity

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.utils.BundleCache

/**
 * Keeps an activity's saved state in the [BundleCache]: the bundle handed to the system holds only
 * the cache key, and the state is put back before the activity's own onCreate reads it.
 */
class BundleActivityComposition(private val bundleCache: BundleCache) {

    // Key of the state restored last; the cached copy is dropped once the activity has started.
    private var restoredKey: String? = null

    fun restoreState(activity: Activity, savedInstanceState: Bundle?) {
        val key = savedInstanceState?.getString(SAVED_STATE_KEY) ?: return
        savedInstanceState.remove(SAVED_STATE_KEY)
        bundleCache.getBundle(key)?.let { savedInstanceState.putAll(it) }
        restoredKey = key
    }

    fun saveState(activity: Activity, outState: Bundle) {
        val state = Bundle(outState)
        // The process start time stays in the system bundle: it is read before this restores.
        state.remove(ProcessRestartActivityComposition.APP_START_TIME_KEY)
        for (key in state.keySet()) outState.remove(key)
        outState.putString(SAVED_STATE_KEY, bundleCache.saveBundleSync(state))
    }

    fun onStarted(activity: Activity) {
        restoredKey?.let { bundleCache.removeBundle(it) }
        restoredKey = null
    }

    companion object {
        private const val SAVED_STATE_KEY = "bundle_cache_saved_state"
    }
}
