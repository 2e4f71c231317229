/*
 * Shows a screen alert described by a ScreenAlertModel: its name is the title, its message the
 * body, and the primary and dismiss button labels become the positive and negative buttons. Each
 * click reports to the optional Callback, then closes the dialog.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel
import app.resources2.StyleIds

class ScreenAlertDialogFragment : AlertDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(screenAlertModel: ScreenAlertModel): ScreenAlertDialogFragment {
            return ScreenAlertDialogFragment().apply {
                showDialog(
                        screenAlertModel.name,
                        screenAlertModel.message,
                        screenAlertModel.primaryButton?.label,
                        screenAlertModel.dismissButton?.label,
                        StyleIds.DIALOG_DEFAULT
                )
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Allowing state loss lets the alert be added after the host saved its state, though it
        // may then be missing after a restore.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onNegativeButtonClick(dialog: DialogInterface?, which: Int) {
        listener?.onPrimaryClicked()
        dismiss()
    }

    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        listener?.onSecondaryClicked()
        dismiss()
    }

    /**
     * Optional and held only in memory; when null, a click just dismisses.
     */
    var listener: Callback? = null

    interface Callback {
        fun onPrimaryClicked()
        fun onSecondaryClicked()
    }
}
