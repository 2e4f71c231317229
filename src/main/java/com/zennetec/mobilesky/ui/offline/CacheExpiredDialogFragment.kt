/*
 * Sync dialog whose positive button reports onSyncCompleted to the controller fragment; it cannot
 * be cancelled and passes no negative button text.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.resources2.StyleIds2

/**
 * Dialog that tells the user the offline cache has expired.
 */
class CacheExpiredDialogFragment (controller: Fragment, title: String?, message: String?, positiveMessage: String?) : SyncDialog() {

    /**
     * The cast runs at construction, so a fragment that does not implement the listener throws
     * ClassCastException there.
     */
    private val controller = controller as SyncDialog.SyncDialogListener

    init {
        showDialog(title, message, positiveMessage, null, StyleIds2.syncDialog)
        setCancelable(false)
    }

    override fun onPositiveButtonClick(dialog: DialogInterface?, which: Int) {
        controller.onSyncCompleted()
    }
}
