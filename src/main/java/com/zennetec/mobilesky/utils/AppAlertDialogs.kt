/*
 * Shows one-button alert dialogs for deep-link and URL problems and tracks at most one dialog at a
 * time. Each public method fills a builder from the injected factory and hands it to showDialog.
 * showDialog posts configureDialog to the main looper, so callers may be on any thread.
 * configureDialog adds an OK button that dismisses the dialog, closes any tracked dialog still
 * showing, then creates and shows the new one.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.utilities.addRtlSupport
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.resources2.AlertDialogFactory
import app.ui.util.DialogUtils

class AppAlertDialogs @Inject constructor(
    private val themedAlertDialog: AlertDialogFactory
) {
    /**
     * Holds the last dialog created. Its dismiss listener sets this back to null, so a closed
     * dialog is not dismissed again later.
     */
    private var dialog : AlertDialog? = null

    private fun showDialog(builder: AlertDialog.Builder, shouldShowTitle: Boolean) {
        Handler(Looper.getMainLooper()).post {
            configureDialog(builder, shouldShowTitle)
        }
    }

    private fun configureDialog(builder: AlertDialog.Builder, shouldShowTitle: Boolean) {
        builder.setPositiveButton(com.zennetec.lang.R.string.common_ok) { dialog, _ ->
            dismissDialog(dialog)
        }

        dialog?.let {
            if (it.isShowing) it.dismiss()
        }

        dialog = builder.create()?.apply {
            addRtlSupport()
        }

        dialog?.setOnDismissListener {
            clearDialogReference(it)
        }

        // Remove the title bar if necessary
        if (!shouldShowTitle) {
            // Must run before DialogUtils.show, because window features have to be requested
            // before the dialog's content is set. The message-only invalid URL alert uses this.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        dialog?.let {
            DialogUtils.show(it)
        }
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun clearDialogReference(dialog: DialogInterface) {
        // Identity check: a dismiss from an older dialog that arrives after a newer one replaced
        // it must not clear the newer reference.
        if (this.dialog === dialog) this.dialog = null
    }


    fun showBlacklistedAppAlert(context: Context, appName: String?) {
        val builder = themedAlertDialog.newBuilder(context).apply {
            setTitle(com.zennetec.lang.R.string.common_blacklisted_deeplink_app_alert)
            // Uses the generic this-app string when appName is null or empty.
            setMessage(
                LocaleStringFormatter.getStringFromContext(
                    context,
                    com.zennetec.lang.R.string.common_blacklisted_deeplink_app_alert_body,
                    appName?.takeIf { it.isNotEmpty() } ?: context.getString(com.zennetec.lang.R.string.common_this_app)
                )
            )
        }
        showDialog(builder, true)
    }

    fun showInvalidUrlAlert(context: Context) {
        val builder = themedAlertDialog.newBuilder(context).apply {
            setMessage(com.zennetec.lang.R.string.common_invalid_url)
        }
        showDialog(builder, false)
    }

    fun showUninstalledAppAlert(context: Context) {
        val builder = themedAlertDialog.newBuilder(context).apply {
            setTitle(com.zennetec.lang.R.string.common_uninstalled_app_alert_title)
            setMessage(com.zennetec.lang.R.string.common_uninstalled_app_alert_body)
        }
        showDialog(builder, true)
    }
}
