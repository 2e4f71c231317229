package com.zennetec.nowchat.ui.views

import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerAppCompatDialogFragment
import android.os.Bundle
import javax.inject.Inject

/**
 * The host app's question before the chat closes (ChatConfiguration.ClosePrompt): header, message
 * and the two button titles are set by the caller; accepting runs the callback set with
 * [setOnYesSelectedCallback], declining keeps the chat open. An empty decline title shows no
 * decline button.
 */
class ChatClosePromptDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject lateinit var uiInteractionHandler: UIInteractionHandler
    @Inject lateinit var nowChat: NowChat
    @Inject lateinit var themingManager: ThemingManager

    private var onYesSelectedCallback: () -> Unit = {}
    private var header: String = ""
    private var message: String = ""
    private var positiveButton: String = ""
    private var negativeButton: String = ""

    fun setOnYesSelectedCallback(callback: () -> Unit) {
        onYesSelectedCallback = callback
    }

    fun setHeader(header: String) {
        this.header = header
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setPositiveButton(title: String) {
        positiveButton = title
    }

    fun setNegativeButton(title: String) {
        negativeButton = title
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())

        if (header.isNotEmpty()) {
            themingManager.themeAlertDialogTitle(builder, header)
        }
        themingManager.themeAlertDialogMessage(builder, message)

        builder.setPositiveButton(positiveButton) { _, _ -> onYesSelectedCallback() }
        if (negativeButton.isNotEmpty()) {
            builder.setNegativeButton(negativeButton) { _, _ -> }
        }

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
