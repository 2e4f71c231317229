/*
 * Runs a callback on the text view at every global layout, then manages its own lifetime. If the
 * view is detached it unregisters at once; otherwise it adds one AttachStateListener that
 * unregisters it on detach.
 */
package com.zennetec.nowviews

import android.view.ViewTreeObserver
import com.zennetec.sdk.mam.ui.views.TextView

internal class GlobalLayoutCallback(
    private val callback: Function1<TextView, Unit>,
    private val textView: TextView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var attachListenerAdded = false

    override fun onGlobalLayout() {
        // The callback runs before the attachment check, so it fires at least once even when the
        // listener then removes itself.
        callback(textView)

        with(textView) {
            if (!isAttachedToWindow) {
                viewTreeObserver.removeOnGlobalLayoutListener(this@GlobalLayoutCallback)
            } else if (!attachListenerAdded) {
                // While attached, removal is deferred to detach; the attach listener is
                // registered only once.
                attachListenerAdded = true
                addOnAttachStateChangeListener(
                    AttachStateListener(
                        view = this,
                        textView = textView,
                        layoutCallback = this@GlobalLayoutCallback,
                    )
                )
            }
        }
    }
}
