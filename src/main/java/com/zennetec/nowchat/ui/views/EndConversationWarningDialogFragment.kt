/*
 * Builds a yes/no alert that asks whether to end the conversation, and styles its title, message,
 * background and buttons through ThemingManager. Choosing yes logs an analytics event, runs the
 * host's yes callback, and then asks UIInteractionHandler to end the conversation. Choosing no
 * only runs the no callback. The three lateinit fields must be assigned before onCreateDialog
 * runs.
 */
package com.zennetec.nowchat.ui.views

import com.zennetec.nowchat.TrackEvent
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerDialogFragment
import android.os.Bundle

class EndConversationWarningDialogFragment : DaggerDialogFragment() {

    lateinit var uiInteractionHandler: UIInteractionHandler
    lateinit var nowChat: NowChat
    lateinit var themingManager: ThemingManager

    /**
     * Both callbacks default to no-ops, so a host may leave either unset. They are plain fields,
     * so a fragment recreated by the system starts with no-ops again.
     */
    var onYesSelectedCallback: () -> Unit = {}
    var onNoSelectedCallback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())

        val themingManager = this.themingManager
        themingManager.themeAlertDialogTitle(builder, getString(R.string.end_conversation))
        themingManager.themeAlertDialogMessage(builder, getString(R.string.end_conversation_warning))

        // The event is logged and the host is notified before endConversation runs.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.CHAT_END_CONVERSATION)
            onYesSelectedCallback()
            uiInteractionHandler.endConversation()
        }

        builder.setNegativeButton(R.string.no) { _, _ -> onNoSelectedCallback() }

        val dialog  = builder.create()
        dialog.addRtlSupport()
        // Buttons only exist once the dialog is shown, so theme them then
        dialog.setOnShowListener {
            this.themingManager.themeAlertDialogButtons(dialog)
        }

        this.themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
