package activities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Finds the activity behind a view's or dialog's context. */
object ActivityHelper {
    /** The Activity [context] is or wraps, or null when it belongs to none (an application context). */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
