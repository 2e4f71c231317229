/*
 * Base observer for forwarded touches: register adds it to a TouchDispatcher's observer list,
 * unregister removes it, and while registered dispatchTouch calls its onTouch for each event.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View

open class TouchCallback(
    private val owner: TouchDispatcher
) : DetectionComponent {

    override fun register() {
        owner.addObserver(this)
    }

    override fun unregister() {
        owner.removeObserver(this)
    }

    open fun onViewAttached(view: View) {}

    open fun onTouch(view: View, event: MotionEvent) {}
}
