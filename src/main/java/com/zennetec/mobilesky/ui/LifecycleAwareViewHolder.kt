package com.zennetec.mobilesky.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides a [Lifecycle] for view holder items.
 */
open class LifecycleAwareViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView),
    LifecycleOwner {
    /**
     * The registry starts in INITIALIZED; observers bound to this holder only become active after
     * onStart.
     */
    private var registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Sets the lifecycle to [Lifecycle.Event.ON_START].
     */
    open fun onStart() {
        // Callers must pair this with onStop, for example on attach and detach, or observers keep
        // receiving updates.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Sets the lifecycle to [Lifecycle.Event.ON_STOP].
     */
    open fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
