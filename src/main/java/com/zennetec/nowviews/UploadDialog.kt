/*
 * Shows a transfer dialog that back presses and outside taps cannot close. Its message and cancel
 * flag live in the fragment's safe arguments, so they come back when the dialog is rebuilt, while
 * the progress and theme LiveData sources and the cancel listener are held in fields only. The
 * setters may be called before or after onCreateDialog: each one stores its value, and touches or
 * observes the views only once those exist. onCreateDialog builds the views, reapplies the stored
 * arguments and starts both observers, and onDismiss drops the view references so later updates do
 * nothing.
 */
package com.zennetec.nowviews

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.model.ThemeColors
import app.model.ThemeColorsLiveData
import com.zennetec.nowviews.safeArgs.SafeArgsDialogFragment

/**
 * The dialog shown while files are uploaded (or downloaded): a message, a progress bar fed by the
 * given progress (percent), and a cancel button that can be turned off once the transfer can no
 * longer be stopped. Colours follow the theme source.
 */
class UploadDialog : SafeArgsDialogFragment() {

    private var messageView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var cancelEnabled = true
    private var progressSource: LiveData<Int>? = null
    private var themeSource: LiveData<ThemeColors>? = null
    private var cancelListener: Runnable? = null

    fun setMessage(message: String?) {
        getSafeArguments().putString(ARG_MESSAGE, message)
        // messageView is null before onCreateDialog and after onDismiss, and the message then
        // waits in the arguments. A null or blank message hides the text view.
        messageView?.apply {
            text = message.orEmpty()
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setCancelEnabled(enabled: Boolean) {
        cancelEnabled = enabled
        getSafeArguments().putBoolean(ARG_CANCEL_ENABLED, enabled)
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_NEGATIVE)?.isEnabled = enabled
    }

    fun setProgressSource(source: LiveData<Int>?) {
        progressSource = source
        // Before the dialog exists, only the source is kept, and onCreateDialog starts the
        // observer.
        if (progressBar != null) observeProgress()
    }

    fun setOnCancelListener(listener: Runnable?) {
        cancelListener = listener
    }

    fun setThemeSource(source: ThemeColorsLiveData?) {
        themeSource = source
        if (messageView != null) observeTheme()
    }

    fun setThemeColors(source: ThemeColorsLiveData?) = setThemeSource(source)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        // This is 24 dp in pixels. At density 2.0 it is 48 px, and the bottom padding is half of
        // that, 24 px.
        val padding = Math.round(24 * context.resources.displayMetrics.density)
        val message = TextView(context)
        val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            isIndeterminate = false
        }
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            addView(message)
            addView(progress)
        }
        messageView = message
        progressBar = progress
        // This runs after messageView is set, so the stored message reaches the view as well as
        // the arguments.
        setMessage(getSafeArguments().getString(ARG_MESSAGE))
        // Falls back to the field's current value when the arguments lack the key.
        cancelEnabled = getSafeArguments().getBoolean(ARG_CANCEL_ENABLED, cancelEnabled)
        val alertDialog = AlertDialog.Builder(context)
            .setView(container)
            .setCancelable(false)
            .setNegativeButton(android.R.string.cancel) { _, _ -> cancelListener?.run() }
            .create()
        // getButton finds no button before the dialog is shown, so the stored flag is applied in
        // the show listener.
        alertDialog.setOnShowListener { setCancelEnabled(cancelEnabled) }
        // Together with the builder's setCancelable(false), this stops back presses and outside
        // taps from closing the dialog. The cancel button still closes it, after running the
        // listener.
        isCancelable = false
        observeProgress()
        observeTheme()
        return alertDialog
    }

    private fun observeProgress() {
        val source = progressSource ?: return
        // Removing this fragment's earlier observers leaves a single observer when the source is
        // set again. A null value shows 0, and values above 100 are clamped by the bar.
        source.removeObservers(this)
        source.observe(this) { percent -> progressBar?.progress = percent ?: 0 }
    }

    private fun observeTheme() {
        val source = themeSource ?: return
        source.removeObservers(this)
        source.observe(this) { colors ->
            messageView?.setTextColor(colors.dialogTitleColor)
            progressBar?.progressDrawable?.setTint(colors.progressIndicatorColor)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        messageView = null
        progressBar = null
    }

    companion object {
        const val TAG = "UploadDialog"
        private const val ARG_MESSAGE = "upload_dialog_message"
        private const val ARG_CANCEL_ENABLED = "upload_dialog_cancel_enabled"

        @JvmStatic
        fun newInstance(message: String?, cancelEnabled: Boolean): UploadDialog =
            UploadDialog().apply {
                setSafeArguments(Bundle().apply {
                    putString(ARG_MESSAGE, message)
                    putBoolean(ARG_CANCEL_ENABLED, cancelEnabled)
                })
            }
    }
}
