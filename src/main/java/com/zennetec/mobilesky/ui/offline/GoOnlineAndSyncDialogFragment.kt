/*
 * Prompt with positive and negative buttons; pressing the positive button calls onSyncStarted on
 * the controller fragment to begin the sync.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.resources2.StyleIds2

/**
 * Dialog asking the user to go online and sync.
 */
class GoOnlineAndSyncDialogFragment (controller: Fragment, title: String?, message: String?, positiveMessage: String?, negativeMessage: String?) : SyncDialog() {

    /**
     * The fragment must implement SyncDialog.SyncDialogListener, or this cast throws
     * ClassCastException on construction.
     */
    private val controller = controller as SyncDialog.SyncDialogListener

    init {
        showDialog(title, message, positiveMessage, negativeMessage, StyleIds2.syncDialog)
    }

    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        controller.onSyncStarted()
    }
}
