/*
 * Cleans up after a GlobalLayoutCallback once the watched view leaves the window. On detach it
 * unregisters itself and removes that callback from the text view's observer.
 */
package com.zennetec.nowviews

import android.view.View
import com.zennetec.sdk.mam.ui.views.TextView

internal class AttachStateListener(
    private val view: View,
    private val textView: TextView,
    private val layoutCallback: GlobalLayoutCallback,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // no-op
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        textView.viewTreeObserver.removeOnGlobalLayoutListener(layoutCallback)
    }
}
