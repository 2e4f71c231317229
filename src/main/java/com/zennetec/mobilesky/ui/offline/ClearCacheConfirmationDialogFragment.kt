/*
 * Confirmation dialog with positive and negative buttons, styled from customThemeProperties;
 * confirming calls onDismiss on the controller fragment, which must implement
 * SyncDialog.SyncDialogListener.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties
import app.resources2.StyleIds2

/**
 * Dialog asking the user to confirm clearing the cache.
 */
class ClearCacheConfirmationDialogFragment (controller: Fragment, title: String?, message: String?, positiveMessage: String?, negativeMessage: String?, customThemeProperties: CustomThemeProperties) : SyncDialog() {

    /**
     * The cast runs at construction, so a controller without the listener throws
     * ClassCastException immediately.
     */
    private val controller = controller as SyncDialog.SyncDialogListener

    init {
        showDialogWithProperties(title, message, positiveMessage, negativeMessage, customThemeProperties, StyleIds2.confirmationDialog)
    }

    override fun onPositiveButtonClick(dialog: DialogInterface?, which: Int) {
        controller.onDismiss()
    }
}
