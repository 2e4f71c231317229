/*
 * Wraps InputMethodManager calls. Each does nothing if the system service is not an
 * InputMethodManager.
 */
package com.zennetec.nowchat.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a text field. */
object KeyboardUtils {
    fun showKeyboard(context: Context, view: View) {
        // showSoftInput acts on the focused view, so focus comes first.
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the view's window token, so the view must be attached.
     */
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
