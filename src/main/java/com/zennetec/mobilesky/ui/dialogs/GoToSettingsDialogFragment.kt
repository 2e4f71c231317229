/*
 * Explains that a setting must be changed and offers to open the app's system details page, with a
 * deny button that only dismisses. newInstance fills the message and button labels through
 * showDialog, and show adds the fragment while allowing state loss.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R
import app.resources2.StyleIds

class GoToSettingsDialogFragment : AlertDialogFragment() {

    companion object {
        const val JAVA_CLASS_KEY = "javaClass"

        @JvmStatic
        fun newInstance(context: Context, @StringRes messageStringRes: Int): GoToSettingsDialogFragment {
            return GoToSettingsDialogFragment().apply {
                showDialog(
                        null,
                        context.getString(messageStringRes),
                        context.getString(R.string.map_screen_go_to_settings_action),
                        context.getString(com.zennetec.lang.R.string.common_deny),
                        StyleIds.DIALOG_GO_TO_SETTINGS)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onNegativeButtonClick(dialog: DialogInterface?, which: Int) {
        dismiss()
    }

    override fun onPositiveButtonClick(dialog: DialogInterface?, which: Int) {
        // Settings are opened before dismissal, while requireContext still has an attached
        // context.
        openAppSettings()
        dismiss()
    }

    private fun openAppSettings() {
        val packageName = requireContext().packageName
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package-scheme URI, e.g. package:<app package name>, points the settings screen at
        // this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 5925)
    }
}
