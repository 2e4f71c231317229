/*
 * Turns a template's raw card data, a map keyed by strings such as header, title, subtitle,
 * description, image, fields and citations, into DefaultCard.CardValues and draws them with
 * DefaultCard. Both drawing paths go through buildCardValues. InitializeComposable serves compose
 * hosts such as carousels, with the caller choosing full expansion. initializeBinding serves a
 * single output card row: it inflates a ComposeView into a view container and never expands. The
 * accessibility text doubles as the string representation, and subclasses can override any of
 * these; collapseDescription is the hook for hiding the description.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor

/**
 * An output card drawn as a [DefaultCard] from the values its template builds
 * ([buildCardValues]); subclasses only map their template's card data.
 */
abstract class DefaultOutputCard : OutputCard {

    /**
     * Here the feedback type comes from the CardOption, and the caller's modifier and synthesized
     * state reach DefaultCard; buildCardValues runs again on each recomposition of this function.
     */
    @Composable
    override fun InitializeComposable(
        cardOption: CardOption,
        showFullyExpanded: Boolean,
        synthesizedState: SynthesizedState,
        modifier: Modifier,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    ) {
        val cardValues = buildCardValues(
            cardValues = cardOption.cardData,
            showFullyExpanded = showFullyExpanded,
            feedbackType = FeedbackUIHandler.getFeedbackType(cardOption),
            cardActionCallback = cardActionCallback,
            onCardClicked = onCardClicked,
            cardState = cardState
        )
        DefaultCard.DefaultCard(
            cardValues = cardValues,
            modifier = modifier,
            backgroundColor = color(NowChatThemeColors::backgroundPrimary),
            synthesizedState = synthesizedState
        )
    }

    override fun initializeBinding(
        outputCardViewModel: OutputCardViewModel,
        containerView: LinearLayout,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState,
        themingManager: ThemingManager,
        longClickMenuManager: LongClickMenuManager,
        accessibilityStateMonitor: AccessibilityStateMonitor
    ) {
        // Inflating with attachToRoot true adds a new child to containerView on every call, so a
        // caller that redraws the same container must clear it first, as OutputCardControl does.
        val binding = InlineComposableContainerItemBinding
            .inflate(LayoutInflater.from(containerView.context), containerView, true)
        // A single card row is never shown fully expanded.
        val cardValues = buildCardValues(
            cardValues = outputCardViewModel.cardValues,
            showFullyExpanded = false,
            feedbackType = FeedbackUIHandler.getFeedbackType(outputCardViewModel),
            cardActionCallback = cardActionCallback,
            onCardClicked = onCardClicked,
            cardState = cardState
        )
        // The ComposeView starts its own composition, so the theme colors and the long-click menu
        // manager are supplied here through WithProviders for DefaultCard to read.
        binding.composeView.setContent {
            WithProviders(
                listOf(
                    themeColorsProvider(themingManager.themeColorsComposableState()),
                    longClickMenuManagerProvider(longClickMenuManager)
                )
            ) {
                DefaultCard.DefaultCard(
                    cardValues = cardValues,
                    backgroundColor = color(NowChatThemeColors::backgroundPrimary)
                )
            }
        }
    }

    /** The card's title and description, one a line; absent ones are left out. */
    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String =
        listOfNotNull(cardValues["title"] as? String ?: cardValues["header"] as? String,
            cardValues["description"] as? String).joinToString("\n")

    /**
     * Copied text and accessibility text are the same string unless a subclass overrides one of
     * the two.
     */
    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String =
        buildAccessibilityString(cardValues)

    /**
     * The [DefaultCard] values for a card of the common shape: header/title, subtitle,
     * description, image, fields, action or link button and citations.
     */
    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    ): DefaultCard.CardValues {
        // Entries that are null, or that lack a string fieldLabel or fieldValue, are dropped:
        // [{fieldLabel: Price, fieldValue: 5}, {fieldLabel: Qty}] gives the single pair Price to
        // 5. A number as the value is dropped too, and a missing fields key leaves fields null
        // rather than empty.
        @Suppress("UNCHECKED_CAST")
        val fields = (cardValues["fields"] as? List<Map<String, Any?>?>)?.mapNotNull { map ->
            val label = map?.get("fieldLabel") as? String
            val value = map?.get("fieldValue") as? String
            if (label != null && value != null) label to value else null
        }
        // For headerTitle, header wins over title, while buildAccessibilityString prefers title;
        // data with title A, header B and description D shows B as the header but reads A then D.
        // Collapsed cards cap the description at 3 lines with show more and do not scroll, while
        // fully expanded ones have no cap and scroll. An empty image string gives no image.
        @Suppress("UNCHECKED_CAST")
        return DefaultCard.CardValues(
            actionOnClickListener = cardActionCallback,
            onCardClicked = onCardClicked,
            headerSubtitle = cardValues["subtitle"] as? String,
            headerTitle = cardValues["header"] as? String ?: cardValues["title"] as? String,
            description = cardValues["description"] as? String,
            descriptionMaxLines = if (showFullyExpanded) null else DESCRIPTION_MAX_LINES,
            showMoreEnabled = !showFullyExpanded,
            image = (cardValues["image"] as? String)?.takeIf { it.isNotEmpty() }
                ?.let { DefaultCard.CardImage.NetworkImage(it) },
            fields = fields,
            footerButton = DefaultCard.FooterButton.buildDefaultOutlineButton(cardValues),
            citations = DefaultCard.Citation.buildList(cardValues["citations"] as? List<Map<String, Any?>>),
            scrollable = showFullyExpanded,
            stringRepresentation = buildStringRepresentation(cardValues),
            feedbackType = feedbackType,
            buttonActionLabel = cardValues["actionLabel"] as? String,
            buttonLinkLabel = cardValues["linkLabel"] as? String,
            buttonLinkHref = cardValues["linkHref"] as? String,
            collapseDescription = collapseDescription(),
            cardState = cardState
        )
    }

    /** Whether the description stays hidden on a synthesized card. */
    open fun collapseDescription(): Boolean = false

    /**
     * DESCRIPTION_MAX_LINES applies only when showFullyExpanded is false.
     */
    companion object {
        /** Lines of the description shown before "show more". */
        const val DESCRIPTION_MAX_LINES = 3
    }
}
