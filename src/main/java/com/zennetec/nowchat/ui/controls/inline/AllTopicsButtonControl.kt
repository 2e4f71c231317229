/*
 * Shows one themed "all topics" button inside an inline chat control. configure wraps the shared
 * container binding in a view holder, which inflates the topic-selection layout and passes
 * GrowFrom.Center to the base holder. The holder themes the button when it is created and again on
 * each theme call. bind sets the button's text and its click action, which runs the caller's
 * onClick and then asks the UIInteractionHandler to show all topics for the message.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlTopicSelectionMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

class AllTopicsButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    val themingManager: ThemingManager
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return AllTopicsButtonViewHolder(inlineControlContainerBinding, composeView)
    }

    /**
     * Inner class, so its init block and click listener can reach the outer themingManager and
     * uiInteractionHandler.
     */
    inner class AllTopicsButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_topic_selection_message,
        composeView,
        InlineControlViewHolder.GrowFrom.Center
    ) {
        /**
         * holderView is provided by the base holder, so the binding is looked up in the layout
         * that the base inflated.
         */
        val binding = InlineControlTopicSelectionMessageBinding.bind(holderView)

        init {
            themingManager.themeButtonTextView(binding.allTopicsButton)
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(model, recyclerView, onClick)

            // A null model or one of another type ends bind here, after super.bind. In that case
            // the button keeps whatever text and listener it had before.
            val allTopicsButtonViewModel = model as? AllTopicsButtonViewModel ?: return
            binding.allTopicsButton.text = allTopicsButtonViewModel.allTopicsButtonText

            // The caller's onClick runs before the show-all-topics request.
            binding.allTopicsButton.setOnClickListener {
                onClick()
                // A null messageId is sent as an empty string.
                uiInteractionHandler.handleShowAllTopics(allTopicsButtonViewModel.id.messageId ?: "")
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(binding.allTopicsButton)
        }
    }
}
