package com.zennetec.lifecycle

import androidx.lifecycle.LifecycleObserver

/** A process-lifecycle observer that keeps the [TimedListener]s to notify. */
interface TimedListenerRegistry : LifecycleObserver {
    fun addListener(listener: TimedListener): Boolean

    fun removeListener(listener: TimedListener): Boolean

    fun clearListeners()
}
