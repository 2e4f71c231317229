/*
 * Builds an error alert whose positive button asks the injected UIInteractionHandler to refresh
 * the conversation and whose negative button dismisses the fragment. Dagger injects both fields
 * before onCreateDialog reads them. Once the dialog is shown, ThemingManager is collected against
 * the fragment's lifecycleScope and lifecycle, and each callback restyles the dialog.
 */
package com.zennetec.nowchat.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.resources.StringIds
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class ErrorDialogFragment @Inject constructor(): DaggerAppCompatDialogFragment() {
    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var themingManager: ThemingManager

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        with (builder) {
            setTitle(getString(StringIds.errorDialogTitle))
            setMessage(getString(R.string.snowchat_error_dialog_message))
            setPositiveButton(StringIds.refresh) { _, _ ->
                uiInteractionHandler.refreshConversation()
            }
            setNegativeButton(StringIds.cancel) { _, _ ->
                dismiss()
            }
        }

        val dialog = builder.create().apply { addRtlSupport() }
        // Collection starts only once the dialog is showing, so every restyle acts on a dialog
        // whose views exist. The emitted theme value is ignored, and the whole dialog is re-themed
        // on each callback.
        dialog.setOnShowListener {
            themingManager.collectThemeWithLifecycle(lifecycleScope, lifecycle) { _ ->
                themingManager.themeAlertDialog(dialog)
            }
        }
        return dialog
    }
}
