/*
 * Supplies an inline view holder that shows one skip button for a SkipQuestionButtonViewModel. The
 * holder is built on the shared container layout and grows from the center. theme stores the
 * theming manager and styles the button at once, and bind applies that style again, sets the label
 * and wires the click. A click first runs the caller's onClick and then reports the skip to the
 * interaction handler, passing an Option whose label and value are both the button text.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSkipQuestionMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import javax.inject.Inject

/**
 * Creates ViewHolder to handle SkipQuestionButtonViewModel
 */
class SkipQuestionButtonControl @Inject constructor(
    val uiInteractionHandler: UIInteractionHandler,
    val themingManager: ThemingManager
): InlineControl {

     override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return SkipQuestionButtonViewHolder(
            inlineControlContainerBinding,
            composeView
        )
    }

    /**
     * Shows a button that skips the current question
     */
    internal inner class SkipQuestionButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :
        InflatedLayoutInlineControlViewHolder(
            inlineControlContainerBinding,
            R.layout.inline_control_skip_question_message,
            composeView,
            InlineControlViewHolder.GrowFrom.Center
        ) {

        private val binding = InlineControlSkipQuestionMessageBinding.bind(holderView)
        /**
         * This stays null until theme runs, so a bind that comes before theme leaves the button
         * with its default styling.
         */
        private var themingManager: ThemingManager? = null

        private fun applyTheme(themingManager: ThemingManager) {
            themingManager.themeButtonSecondary(binding.skipQuestionButton)
        }

        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // The style is applied again on each bind once a manager is stored, so a reused holder
            // keeps the theme.
            themingManager?.let { applyTheme(it) }
            // A null model or a model of another type leaves the button's earlier text and click
            // listener in place.
            val viewModel = inlineViewModel as? SkipQuestionButtonViewModel
            viewModel?.let {
                val skipQuestionButtonText = viewModel.skipQuestionButtonText
                binding.skipQuestionButton.text = skipQuestionButtonText

                val option = Option(skipQuestionButtonText, skipQuestionButtonText)
                binding.skipQuestionButton.setOnClickListener {
                    onClick.invoke()
                    // A null message id is passed as an empty string, so the handler always gets a
                    // non-null id.
                    uiInteractionHandler.handleSkipQuestion(viewModel.id.messageId ?: "", option)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            applyTheme(themingManager)
        }
    }
}
