/*
 * Supplies an inline view holder that shows one system message line and grows from the end. bind
 * copies the message from a SystemActionMessageViewModel into the text view, then styles the view
 * if theme has already stored a manager. theme stores the manager and applies the style straight
 * away.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel
import javax.inject.Inject

/**
 * Creates ViewHolder to handle SystemActionMessageViewModel
 */

class SystemActionMessageControl @Inject constructor() :
    InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): SystemActionMessageViewHolder {
        return SystemActionMessageViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class SystemActionMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_system_action_message,
        composeView,
        InlineControlViewHolder.GrowFrom.End
    ) {
        var themingManager: ThemingManager? = null

        /**
         * The non-null assertion throws when the holder is built if the inflated layout has no
         * view with this id.
         */
        private val systemMessageTextView =
            holderView.findViewById<TextView>(R.id.system_message_text_view)!!

        private fun applyTheme(themingManager: ThemingManager) {
            themingManager.run {
                themeWaitingForAgentTextView(systemMessageTextView)
            }
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // A null model or a model of another type sets the text to null, which clears the
            // view.
            systemMessageTextView.text = (inlineViewModel as? SystemActionMessageViewModel)?.message
            // The stored manager is null until theme runs, so a bind before theme applies no
            // styling.
            themingManager?.run { applyTheme(this) }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            applyTheme(themingManager)
        }
    }
}
