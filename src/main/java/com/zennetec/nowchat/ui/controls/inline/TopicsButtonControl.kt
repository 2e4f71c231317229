/*
 * Shows a chat message's promoted topic buttons, plus an optional show-all-topics button, inside a
 * Compose view. configure creates a PromotedTopicsViewHolder, and each bind does four things in
 * order: it re-themes the container, turns the view model's topics into an ordered list of
 * TopicsButtonState, renders that list through showTopicButton, and attaches the compose view to
 * the container. Clicks flow back from the composable to UIInteractionHandler with the message id.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlPromotedTopicsMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ViewBackgroundTheme
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicsViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * nassEnabledProvider is read on every bind, so the show-all button uses the provider's current
 * value each time.
 */
class TopicsButtonControl @Inject constructor(
        private val uiInteractionHandler: UIInteractionHandler,
        private val themingManager: ThemingManager,
        private val nassEnabledProvider: Provider<Boolean>
) : InlineControl {

    override fun configure(
            inlineControlContainerBinding: InlineControlContainerBinding,
            composeView: ComposeView
    ): InlineControlViewHolder = PromotedTopicsViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Replaces the compose view's whole content on each call and draws the buttons in buttonStates
     * order, 16dp apart.
     */
    private fun showTopicButton(
        inlineViewModel: InlineViewModel,
        composeView: ComposeView,
        buttonStates: List<TopicsButtonState>,
        invalidateAndRedrawView: () -> Boolean,
        onClick: (TopicsButtonState) -> Unit
    ) = composeView.setContent {
        NowChatTheme(
            colorState = themingManager.themeColorsComposableState()
        ) {
            // A new animationRefreshKey throws away this group's composition and builds it again,
            // so the AnimatedGreetingElement wrappers are recreated rather than reused.
            key(inlineViewModel.animationRefreshKey) {
                // This runs during composition; the lambda from bind only posts work, so the
                // layout request happens after this pass.
                invalidateAndRedrawView()

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Each element is identified by listIndex, so the show-all button sits at the
                    // index after the last topic.
                    buttonStates.forEach { state ->
                        AnimatedGreetingElement(
                            element = GreetingUiElement.TopicItem(state.listIndex)
                        ) {
                            ShowTopicsButton(state) {
                                onClick(state)
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Inner so it can reach the outer control's handler, provider and showTopicButton.
     */
    inner class PromotedTopicsViewHolder(
            inlineControlContainerBinding: InlineControlContainerBinding,
            composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
            inlineControlContainerBinding,
            R.layout.inline_control_promoted_topics_message,
            composeView
    ) {

        private val binding = InlineControlPromotedTopicsMessageBinding.bind(holderView)
        /**
         * Null until theme is called; until then bind skips the background.
         */
        var themingManager: ThemingManager? = null

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            applyTheme(themingManager)
        }

        private fun applyTheme(themingManager: ThemingManager) {
            themingManager.themeBackground(
                    binding.promotedTopicsContainer,
                    ViewBackgroundTheme.STANDARD
            )
        }

        /**
         * Example: topics with priorities 5, 1, 3, hideShowAll false and show-all text give states
         * for priorities 1, 3, 5 at indices 0, 1, 2, then show-all at index 3, the only one marked
         * last.
         */
        override fun bind(
                inlineViewModel: InlineViewModel?,
                recyclerView: RecyclerView,
                onClick: () -> Unit
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)

            themingManager?.let {
                applyTheme(it)
            }

            // Throws ClassCastException for a null or non-topics model; after this line,
            // inlineViewModel is treated as a TopicsViewModel.
            inlineViewModel as TopicsViewModel

            // addView at the end needs a compose view with no parent, so clearing the container
            // detaches it from any earlier bind.
            binding.promotedTopicsContainer.removeAllViews()

            val buttonStates = mutableListOf<TopicsButtonState>()

            // listIndex is the position after sorting, and the last sorted topic is marked last
            // only when show-all is hidden.
            inlineViewModel.promotedTopics.sortedBy { it.priority }
                    .forEachIndexed { index, topicOptions ->
                        val isLastItem =
                            inlineViewModel.hideShowAll && index == inlineViewModel.promotedTopics.size - 1

                        buttonStates.add(
                            createPromotedButtonState(topicOptions, index, isLastItem)
                        )
                    }

            // The show-all button is promoted only when the provider is on and at least one topic
            // exists.
            if (inlineViewModel.hideShowAll.not() && inlineViewModel.allTopicsButtonText != null) {
                buttonStates.add(
                    TopicsButtonState(
                        listIndex = inlineViewModel.promotedTopics.size,
                        isPromoted = nassEnabledProvider.get() && inlineViewModel.promotedTopics.isNotEmpty(),
                        buttonText = inlineViewModel.allTopicsButtonText,
                        isAllTopicsButton = true,
                        isLastItem = true
                    )
                )
            }

            showTopicButton(
                inlineViewModel = inlineViewModel,
                composeView = composeView,
                buttonStates = buttonStates,
                invalidateAndRedrawView = {
                    // Forces the compose view and its container to lay out and draw again
                    composeView.post {
                        // Both the compose view and its container are laid out and drawn again so
                        // they follow the new content.
                        composeView.apply {
                            requestLayout()
                            invalidate()
                        }

                        binding.promotedTopicsContainer.apply {
                            requestLayout()
                            invalidate()
                        }
                    }
                }
            ) { state ->
                if (state.isAllTopicsButton) {
                    // The all-topics button has no buttonData, so it goes to its own handler; a
                    // null message id is passed as an empty string.
                    uiInteractionHandler.handleShowAllTopics(inlineViewModel.id.messageId ?: "")
                } else {
                    uiInteractionHandler.handle(
                        inlineViewModel.id.messageId ?: "",
                        state.buttonData
                    )
                }
            }

            binding.promotedTopicsContainer.addView(composeView)
        }

        /**
         * Topic buttons are always promoted and use their Option as both label source and click
         * data.
         */
        private fun createPromotedButtonState(
            topicOptions: Option<String>,
            index: Int,
            isLastItem: Boolean
        ): TopicsButtonState {
            return TopicsButtonState(
                listIndex = index,
                isPromoted = true,
                buttonText = topicOptions.displayValue,
                buttonData = topicOptions,
                isAllTopicsButton = false,
                isLastItem = isLastItem
            )
        }
    }
}
