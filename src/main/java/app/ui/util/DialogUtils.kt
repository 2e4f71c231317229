package app.ui.util

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import timber.log.Timber
import java.util.WeakHashMap

/**
 * Shows dialogs without crashing when their activity is gone, and keeps dialog text from growing
 * past [MAX_FONT_SCALE] times its size when the user picks a very large system font.
 */
object DialogUtils {

    /** The largest system font scale that dialog text follows. */
    const val MAX_FONT_SCALE = 1.5f

    /** Shows the dialog with its text size capped. */
    @JvmStatic
    fun show(dialog: Dialog?) {
        if (dialog == null) return
        setDynamicTypeMaxTextSize(dialog)
        showSafely(dialog)
    }

    @JvmStatic
    fun showDialog(dialog: Dialog?) = show(dialog)

    /** Shows the dialog unless its activity is finishing; a window that is already gone is ignored. */
    @JvmStatic
    fun showSafely(dialog: Dialog) {
        val activity = findActivity(dialog)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            Timber.w(e, "Dialog not shown: its window is gone")
        }
    }

    /** Caps the text size of the dialog's views once they are laid out. */
    @JvmStatic
    fun setDynamicTypeMaxTextSize(dialog: Dialog) {
        val decorView = dialog.window?.decorView ?: return
        // post runs after the dialog is attached and its content views exist.
        decorView.post { capTextSize(decorView) }
    }

    @JvmStatic
    fun applyStyle(dialog: Dialog) = setDynamicTypeMaxTextSize(dialog)

    @JvmStatic
    fun applyDialogStyle(dialog: Dialog) = setDynamicTypeMaxTextSize(dialog)

    /** Prepares a dialog for theming; [finishDialog] shows it once it is themed. */
    @JvmStatic
    fun prepareDialog(dialog: Dialog) = setDynamicTypeMaxTextSize(dialog)

    @JvmStatic
    fun finishDialog(dialog: Dialog) = showSafely(dialog)

    private val cappedViews = WeakHashMap<TextView, Boolean>()

    private fun capTextSize(view: View) {
        if (view is TextView) {
            val fontScale = view.resources.configuration.fontScale
            // Each view is scaled down once, however often its dialog is shown.
            if (fontScale > MAX_FONT_SCALE && cappedViews.put(view, true) == null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize / fontScale * MAX_FONT_SCALE)
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) capTextSize(view.getChildAt(i))
        }
    }

    private fun findActivity(dialog: Dialog): Activity? {
        var context = dialog.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
