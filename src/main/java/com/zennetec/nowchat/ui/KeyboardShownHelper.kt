package com.zennetec.nowchat.ui

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject

/**
 * Calls back when the soft keyboard goes from hidden to shown in an activity. It watches the
 * layout of the activity's content view (which changes when the keyboard opens) and reads the IME
 * insets there, so the callback runs once per opening, not on every layout pass.
 */
class KeyboardShownHelper @Inject constructor() {
    private var wasKeyboardShown = false
    private var boundView: View? = null
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Starts watching [activity]; a previous binding is dropped first. A null activity, or one with
     * no content view yet, leaves nothing bound.
     */
    fun bind(activity: Activity?, onKeyboardShown: () -> Unit) {
        unbind()
        val contentView = activity?.findViewById<View>(android.R.id.content) ?: return
        wasKeyboardShown = isKeyboardShown(contentView)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val shown = isKeyboardShown(contentView)
            if (shown && !wasKeyboardShown) {
                onKeyboardShown()
            }
            wasKeyboardShown = shown
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        boundView = contentView
        listener = layoutListener
    }

    /** Stops watching; does nothing when nothing is bound. */
    fun unbind() {
        val view = boundView
        val layoutListener = listener
        if (view != null && layoutListener != null && view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
        boundView = null
        listener = null
    }

    private fun isKeyboardShown(view: View): Boolean =
        ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
