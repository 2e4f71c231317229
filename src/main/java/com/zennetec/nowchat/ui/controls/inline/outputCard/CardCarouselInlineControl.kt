/*
 * Draws a group of output cards, either as a sideways row inside the chat or, through
 * FullScreenCards, as a vertical list, and routes what the user does on a card to the right
 * handler. Each card's look comes from the OutputCard registered under its cardName, or from
 * FallbackOutputCard when none is registered. Both layouts pass every CardAction and every
 * footer-link tap through handleCardAction. That method sends the action button's value to the
 * conversation, opens links, shows sources or records thumbs.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.ComposeInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.LinkLauncher
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * A row of output cards the user scrolls sideways; each card is drawn by the card registered for
 * its template (or the fallback card). The card's action button answers with the card's value.
 */
class CardCarouselInlineControl @Inject constructor(
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val defaultOutputCard: FallbackOutputCard,
    private val interactionHandler: UIInteractionHandler,
    private val themingManager: ThemingManager,
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val linkLauncher: LinkLauncher,
    private val longClickMenuManager: LongClickMenuManager,
    private val bottomSheetLauncher: BottomSheetLauncher,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val feedbackUIHandler: FeedbackUIHandler,
    private val accessibilityStateMonitor: AccessibilityStateMonitor
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = CardCarouselViewHolder(inlineControlContainerBinding, composeView)

    inner class CardCarouselViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        // The base bind always runs first; a null model, or one that is not a
        // CardCarouselViewModel, returns without rendering cards.
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            val model = inlineViewModel as? CardCarouselViewModel ?: return
            render {
                // The hosting View is read inside the composition so that handleCardAction can
                // launch links with its context.
                val view = LocalView.current
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Lookup is by exact cardName. A name missing from the map is drawn by the
                    // fallback card, so an unregistered template still shows.
                    items(model.cards) { cardOption ->
                        val card = outputCards[cardOption.cardName] ?: defaultOutputCard
                        // In the row, every card is 280 dp wide, never fully expanded and has no
                        // synthesized state. A tap on the card itself counts only when the card
                        // has a footer link, which is then handled as a LinkAction; a card without
                        // one ignores the tap here.
                        card.InitializeComposable(
                            cardOption = cardOption,
                            showFullyExpanded = false,
                            synthesizedState = SynthesizedState.None,
                            modifier = Modifier.width(CARD_WIDTH.dp),
                            cardActionCallback = { action -> handleCardAction(view, model, cardOption, action) },
                            onCardClicked = { values ->
                                values.footerLink?.let { handleCardAction(view, model, cardOption, CardAction.LinkAction(it)) }
                            },
                            cardState = cardOption.synthesizedCardState
                        )
                    }
                }
            }
        }
    }

    /**
     * The cards of [model], one under the other, as the full-screen carousel shows them; card
     * actions work as in the row.
     */
    @Composable
    fun FullScreenCards(model: CardCarouselViewModel) {
        val view = LocalView.current
        // Unlike the row, the cards here fill the available width, and the list has 16 dp padding
        // on every side and scrolls vertically. Lookups, the fallback card and actions work the
        // same as in bind.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(model.cards) { cardOption ->
                val card = outputCards[cardOption.cardName] ?: defaultOutputCard
                card.InitializeComposable(
                    cardOption = cardOption,
                    showFullyExpanded = false,
                    synthesizedState = SynthesizedState.None,
                    modifier = Modifier.fillMaxWidth(),
                    cardActionCallback = { action -> handleCardAction(view, model, cardOption, action) },
                    onCardClicked = { values ->
                        values.footerLink?.let { handleCardAction(view, model, cardOption, CardAction.LinkAction(it)) }
                    },
                    cardState = cardOption.synthesizedCardState
                )
            }
        }
    }

    /** The action button answers with the card's value; links, sources and thumbs as for one card. */
    private fun handleCardAction(view: android.view.View, model: InlineViewModel, cardOption: CardOption, action: CardAction) {
        // Each action type has one target. The action button answers only when the card has a
        // responseValue and is ignored otherwise. A link is made absolute before it is launched.
        // Sources go to the bottom-sheet launcher, which itself skips a null or empty list or a
        // detached fragment. Thumbs go to the feedback handler along with the card option.
        when (action) {
            CardAction.Action -> cardOption.responseValue?.let { interactionHandler.handleInlineViewModel(model, it) }
            is CardAction.LinkAction -> linkLauncher.launch(view.context, urlUtils.absolutePathifyUrlString(action.url))
            is CardAction.OpenCitations -> bottomSheetLauncher.launchCitations(action.citations)
            is CardAction.Feedback -> feedbackUIHandler.handleThumbClicked(action.feedbackType, cardOption)
        }
    }

    /**
     * Two cards in the row take 16 + 280 + 8 + 280 + 16 = 600 dp, so on a narrower screen the
     * second card is reached by scrolling.
     */
    companion object {
        /** Width of one card in the row, in dp. */
        const val CARD_WIDTH = 280
    }
}
