/*
 * Binds one output card row in the chat list. configure makes a view holder for each row. bind
 * looks up the OutputCard registered under the row model's template name, falling back to
 * FallbackOutputCard, works out the card state, and renders an AndroidView whose LinearLayout the
 * card fills through initializeBinding. Every card action from that row returns to
 * handleCardAction, which routes it to the interaction handler, the link launcher, the citations
 * sheet or the feedback handler.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.ComposeInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.FeedbackItem
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.LinkLauncher
import javax.inject.Inject

/**
 * One output card row: the card registered for the row's template (or the fallback card) draws
 * it; the card's actions are handled here (answer, link, sources sheet, feedback).
 */
class OutputCardControl @Inject constructor(
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val defaultOutputCard: FallbackOutputCard,
    private val longClickMenuManager: LongClickMenuManager,
    private val interactionHandler: UIInteractionHandler,
    private val linkLauncher: LinkLauncher,
    private val bottomSheetLauncher: BottomSheetLauncher,
    private val feedbackUIHandler: FeedbackUIHandler,
    private val themingManager: ThemingManager,
    private val accessibilityStateMonitor: AccessibilityStateMonitor
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = OutputCardViewHolder(inlineControlContainerBinding, composeView)

    /**
     * The holder is an inner class, so it reaches the control's injected cards and handlers
     * without having them passed along.
     */
    inner class OutputCardViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // super.bind runs first for every model; a model that is not an OutputCardViewModel
            // gets nothing more.
            val model = inlineViewModel as? OutputCardViewModel ?: return
            val card = outputCards[model.templateName] ?: defaultOutputCard
            // Selected wins over disabled, so a model that is both selected and input-disabled
            // shows as Selected.
            val cardState = when {
                model.isSelected -> SynthesizedCardState.Selected
                model.isInputDisabled -> SynthesizedCardState.Disabled
                else -> SynthesizedCardState.Enabled
            }
            // The update block can run more than once for the same container. It clears the
            // container first because initializeBinding appends a new child on each call, so
            // repeated updates replace the card rather than stack copies of it.
            render {
                AndroidView(
                    factory = { LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } },
                    modifier = Modifier.fillMaxWidth(),
                    update = { container ->
                        container.removeAllViews()
                        card.initializeBinding(
                            outputCardViewModel = model,
                            containerView = container,
                            cardActionCallback = { action -> handleCardAction(container, model, action, model) },
                            onCardClicked = { values ->
                                if (model.cardOption != null) {
                                    // On a row with a card option, a tap on the card acts like its
                                    // action button and answers with that option; otherwise the
                                    // tap opens the card's footer link, and with neither it does
                                    // nothing.
                                    handleCardAction(container, model, CardAction.Action, model)
                                } else {
                                    values.footerLink?.let { handleCardAction(container, model, CardAction.LinkAction(it), model) }
                                }
                            },
                            cardState = cardState,
                            themingManager = this@OutputCardControl.themingManager,
                            longClickMenuManager = longClickMenuManager,
                            accessibilityStateMonitor = accessibilityStateMonitor
                        )
                    }
                )
            }
        }
    }

    /**
     * What a card action does: the action button answers with the card's option, a link opens,
     * the sources open in a sheet, a thumb posts the feedback for [feedbackItem].
     */
    internal fun handleCardAction(
        view: android.view.View,
        model: InlineViewModel,
        action: CardAction,
        feedbackItem: FeedbackItem,
        response: Any? = (model as? OutputCardViewModel)?.cardOption
    ) {
        // response defaults to the row's card option, so an Action with no option (response null)
        // is ignored; the bind code passes the row model as both model and feedbackItem.
        when (action) {
            // The option is handed to interactionHandler together with the model it answers.
            CardAction.Action -> response?.let { interactionHandler.handleInlineViewModel(model, it) }
            is CardAction.LinkAction -> linkLauncher.launch(view.context, action.url)
            is CardAction.OpenCitations -> bottomSheetLauncher.launchCitations(action.citations)
            is CardAction.Feedback -> feedbackUIHandler.handleThumbClicked(action.feedbackType, feedbackItem)
        }
    }
}
