/*
 * Failure dialog offering a retry: the positive button calls onSyncStarted on the controller,
 * while the negative button's handler is left empty.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import app.resources2.StyleIds2

/**
 * Dialog telling the user that the offline sync was unsuccessful.
 */
class OfflineSyncFailedDialog (
    private val controller: SyncDialog.SyncDialogListener,
    title: String?,
    message: String?,
    positiveMessage: String?,
    negativeMessage: String?
) : SyncDialog() {

    init {
        showDialog(title, message, positiveMessage, negativeMessage, StyleIds2.syncDialog)
    }

    override fun onPositiveButtonClick(dialog: DialogInterface?, which: Int) {
        controller.onSyncStarted()
    }

    /**
     * Overridden with an empty body so pressing the negative button makes no controller call.
     */
    override fun onNegativeButtonClick(dialog: DialogInterface?, which: Int) {
        // do nothing
    }
}
