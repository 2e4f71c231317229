package com.zennetec.lifecycle

/**
 * Told by [TimedBackgroundLifecycleObserver] when the app has stayed in the background for the
 * timeout, and when it comes back to the foreground after such a timeout.
 */
interface TimedListener {
    fun onTimeout()

    fun onForeground()
}
