/*
 * A SyncDialog that shows itself with the given texts in the dialogTheme style when constructed.
 * Its positive button asks the controller to sync with goOfflineAfterSync true, and its negative
 * button reports cancellation.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.resources2.StyleIds2

class StaleCacheDialogFragment(
    controller: Fragment,
    title: String?,
    message: String?,
    positiveMessage: String?,
    negativeMessage: String?,
) : SyncDialog() {
    /**
     * Throws ClassCastException at construction unless the controller implements
     * SyncDialogListener.
     */
    private val listener: SyncDialog.SyncDialogListener = controller as SyncDialog.SyncDialogListener

    init {
        showDialog(
            title,
            message,
            positiveMessage,
            negativeMessage,
            StyleIds2.dialogTheme
        )
    }

    override fun onPositiveButtonClick(dialog: DialogInterface?, which: Int) {
        listener.onConnectivityChanged(true)
    }

    override fun onNegativeButtonClick(dialog: DialogInterface?, which: Int) {
        listener.onSyncCancelled()
    }
}
