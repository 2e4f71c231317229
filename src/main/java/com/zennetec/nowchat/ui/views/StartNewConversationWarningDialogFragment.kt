/*
 * Builds a themed yes/no alert dialog that asks whether to replace the active conversation with a
 * new one. The owner calls setOnYesSelectedCallback before showing it. The callback is held in a
 * plain field and is not saved in the Bundle, so a recreated fragment falls back to the empty
 * default. ThemingManager styles the title, message and background while the dialog is built, and
 * the buttons once it is shown.
 */
package com.zennetec.nowchat.ui.views

import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerAppCompatDialogFragment
import android.os.Bundle
import javax.inject.Inject

/**
 * Asks before a new conversation replaces the active one; yes runs the callback set with
 * [setOnYesSelectedCallback], no just closes the dialog.
 */
class StartNewConversationWarningDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler
    @Inject
    lateinit var nowChat: NowChat
    @Inject
    lateinit var themingManager: ThemingManager

    /**
     * With this empty default, a yes tap before any callback is set only closes the dialog.
     */
    private var onYesSelectedCallback: () -> Unit = {}

    fun setOnYesSelectedCallback(callback: () -> Unit) {
        onYesSelectedCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())

        themingManager.themeAlertDialogTitle(builder, getString(R.string.snowchat_start_new_conversation))
        themingManager.themeAlertDialogMessage(builder, getString(R.string.snowchat_start_conversation_warning))

        builder.setPositiveButton(R.string.yes) { _, _ -> onYesSelectedCallback() }
        // The empty listener still adds the no button, and AlertDialog closes itself after any
        // button click.
        builder.setNegativeButton(R.string.no) { _, _ -> }

        val dialog = builder.create()
        dialog.addRtlSupport()
        // Buttons only exist once the dialog is shown, so theme them then
        dialog.setOnShowListener {
            themingManager.themeAlertDialogButtons(dialog)
        }
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
