/*
 * Shows a themed alert whose title and message come from the alerts_multi_instance_disable string
 * resources, with one OK button that only dismisses it; the dialog builder is injected and
 * newInstance creates the fragment.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.zennetec.lang.R.string
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment
import javax.inject.Inject
import app.resources2.AlertDialogFactory

class AccessInstanceListInOfflineDialog: AlertDialogFragment() {

    /**
     * Lateinit, so it must be injected before onCreateDialog runs or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var themedAlertDialog: AlertDialogFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        super.onCreateDialog(savedInstanceState)

        // Back presses and outside taps cannot cancel the dialog, so the OK button is the user's
        // way out.
        return themedAlertDialog.newBuilder(requireContext())
            .setTitle(R.string.alerts_multi_instance_disable_title)
            .setMessage(R.string.alerts_multi_instance_disable_content)
            .setPositiveButton(string.common_ok) { _: DialogInterface, _: Int ->
                dismiss()
            }
            .setCancelable(false)
            .create()
    }

    companion object {

        fun newInstance() = AccessInstanceListInOfflineDialog()
    }
}
