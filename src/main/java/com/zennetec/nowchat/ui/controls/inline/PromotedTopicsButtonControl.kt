/*
 * Builds an inline control that lists promoted topics as buttons, followed by a final "all topics"
 * button. theme must run before bind, because theme is the only place themingManager is set and
 * both row builders use it. On each bind, the holder clears its container and inflates one row per
 * promoted option, sorted by priority. It then adds the all-topics row. Tapping an option sends it
 * to the UIInteractionHandler with the message id and then runs onClick. Tapping the all-topics
 * row only requests the full topic list.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlPromotedTopicsMessageBinding
import com.zennetec.nowchat.databinding.RowPromotedTopicItemBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel

open class PromotedTopicsButtonControl(
    val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return PromotedTopicsViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class PromotedTopicsViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_promoted_topics_message,
        composeView
    ) {
        /**
         * Set only in theme(). If it is read before then, addPromotedItems or addAllTopicItem
         * throws UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager
        private val binding: InlineControlPromotedTopicsMessageBinding

        init {
            binding = InlineControlPromotedTopicsMessageBinding.bind(holderView)
        }

        private fun addAllTopicItem(model: PromotedTopicsViewModel) {
            // The row is inflated with attachToParent false and added to the container by hand at
            // the end of this method.
            val promotedTopicsItemBinding = RowPromotedTopicItemBinding.inflate(LayoutInflater.from(itemView.context), binding.promotedTopicsContainer, false)
            promotedTopicsItemBinding.promotedTopicSelection.text = model.allTopicsButtonText
            promotedTopicsItemBinding.promotedTopicSelection.setOnClickListener {
                // Unlike the promoted rows, this click does not call onClick. A null messageId
                // becomes an empty string.
                uiInteractionHandler.handleShowAllTopics(model.id.messageId ?: "")
            }

            // The all-topics row uses button text-view theming, while the promoted rows use the
            // secondary button theme.
            themingManager.themeButtonTextView(promotedTopicsItemBinding.promotedTopicSelection)

            // Add the promoted item to the container
            binding.promotedTopicsContainer.addView(promotedTopicsItemBinding.promotedTopicItem)
        }

        private fun addPromotedItems(option: Option<String>, id: InlineViewModel.Id, onClick: () -> Unit) {
            val promotedTopicsItemBinding = RowPromotedTopicItemBinding.inflate(LayoutInflater.from(itemView.context), binding.promotedTopicsContainer, false)
            promotedTopicsItemBinding.promotedTopicSelection.text = option.displayValue
            promotedTopicsItemBinding.promotedTopicSelection.setOnClickListener {
                // The option is handed to the interaction handler first, and then the caller's
                // onClick runs.
                uiInteractionHandler.handle(id.messageId ?: "", option)
                onClick()
            }

            themingManager.themeButtonSecondary(promotedTopicsItemBinding.promotedTopicSelection)

            // Add the promoted item to the container
            binding.promotedTopicsContainer.addView(promotedTopicsItemBinding.promotedTopicItem)
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(model, recyclerView, onClick)
            // A hard cast, so bind needs a PromotedTopicsViewModel. Any other model or null throws
            // ClassCastException.
            val promotedTopicsViewModel = model as PromotedTopicsViewModel

            // Clear the container
            binding.promotedTopicsContainer.removeAllViews()

            // Show options in priority order (low number is most important)
            promotedTopicsViewModel.promotedTopics.sortedBy { it.priority ?: 0.0 }.forEach {
                // A null priority counts as 0.0, and sortedBy is stable. For example, priorities
                // 2.0, null, 1.0 show in the order null, 1.0, 2.0, and equal priorities keep their
                // list order.
                addPromotedItems(it, promotedTopicsViewModel.id, onClick)
            }

            // Add `View All Topics` option
            addAllTopicItem(promotedTopicsViewModel)
        }

        /**
         * Stores the manager for the row builders that bind calls later. It also gives the
         * container the STANDARD background.
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            themingManager.themeBackground(binding.promotedTopicsContainer, ThemingManager.Companion.ViewBackgroundTheme.STANDARD)
        }
    }
}
