/*
 * Renders a record-style output card from a loosely typed map of card data, either inside an
 * existing Compose tree or inside a view container it inflates. Both paths turn the map into
 * DefaultCard.CardValues through buildCardValues and pass the result to RecordCard.RecordCard with
 * the primary background color. The view path wraps that composable in theme-color and
 * long-click-menu providers built from the managers it receives; the Compose path uses whatever
 * providers the caller already has. The accessibility and plain-string texts are built straight
 * from the same map keys.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import javax.inject.Inject

@NowChatScope
class RecordCardNDSOutputCard @Inject constructor() : DefaultOutputCard() {

    @Composable
    @ExcludeFromJacocoGeneratedReport
    override fun InitializeComposable(
        cardOption: CardOption,
        showFullyExpanded: Boolean,
        synthesizedState: SynthesizedState,
        modifier: Modifier,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    ) {
        val feedbackType = FeedbackUIHandler.getFeedbackType(cardOption)
        val cardValues = buildCardValues(
            cardValues = cardOption.cardData,
            showFullyExpanded = showFullyExpanded,
            feedbackType = feedbackType,
            cardActionCallback = cardActionCallback,
            onCardClicked = onCardClicked,
            cardState = cardState
        )
        var isSelected by remember {
            mutableStateOf(false)
        }
        // Keyed on Unit, so collection starts once when this composable enters composition and is
        // cancelled when it leaves; a null selectedFlow collects nothing.
        LaunchedEffect(Unit) {
            cardOption.selectedFlow?.collect {
                isSelected = it
            }
        }
        // fillMaxHeight is chained after the caller's modifier, so the caller's own settings are
        // applied first.
        RecordCard.RecordCard(
            cardValues = cardValues,
            modifier = modifier.fillMaxHeight(),
            backgroundColor = color { backgroundPrimary }
        )

    }

    /**
     * Missing or non-String values are written as the text "null", so a card with only title "A"
     * reads "A\nnull".
     */
    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        val title = cardValues["title"] as? String
        val subtitle = cardValues["subtitle"] as? String
        return "$title\n$subtitle"
    }

    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    ): DefaultCard.CardValues {
        // The title accepts any CharSequence, so styled text passes through, while the subtitle
        // and url must be plain Strings or they become null.
        val title = cardValues["title"] as? CharSequence
        // A field is kept only when both fieldLabel and fieldValue are Strings; null entries and
        // incomplete entries are dropped and order is kept. For example, [{fieldLabel:"Status",
        // fieldValue:"Open"}, {fieldLabel:"Owner"}] gives [("Status","Open")]. If "fields" is
        // absent or not a List, the result is null rather than an empty list.
        val fields: List<Pair<String, String>>? = (cardValues["fields"] as? List<Map<String, Any?>?>)?.mapNotNull { map ->
            val fieldLabel = map?.get("fieldLabel") as? String
            val fieldValue = map?.get("fieldValue") as? String
            if (fieldLabel != null && fieldValue != null) fieldLabel to fieldValue else null
        }
        val subtitle = cardValues["subtitle"] as? String
        val url = cardValues["url"] as? String

        // The subtitle is shown as the description and the url as the footer link.
        return DefaultCard.CardValues(
            actionOnClickListener = cardActionCallback,
            onCardClicked = onCardClicked,
            headerTitle = title,
            fields = fields,
            description = subtitle,
            footerLink = (url),
            cardState = cardState
        )
    }

    /**
     * Produces identifier, title and subtitle on separate lines, each followed by a newline; a
     * missing key prints as "null".
     */
    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String {
        val identifier = cardValues["identifier"] as? String
        val title = cardValues["title"] as? String
        val subtitle = cardValues["subtitle"] as? String
        return "${identifier}\n${title}\n${subtitle}\n"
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
        // The third argument is true, so the inflated layout is attached to containerView straight
        // away.
        val binding = InlineComposableContainerItemBinding
            .inflate(
                LayoutInflater.from(containerView.context),
                containerView,
                true
            )
        val feedbackType = FeedbackUIHandler.getFeedbackType(outputCardViewModel)
        // This path always builds the collapsed form, because showFullyExpanded is fixed to false.
        val cardValues = buildCardValues(
            cardValues = outputCardViewModel.cardValues,
            showFullyExpanded = false,
            feedbackType = feedbackType,
            cardActionCallback = cardActionCallback,
            onCardClicked = onCardClicked,
            cardState = cardState
        )
        // cardValues is computed once, before setContent, so recompositions of this view reuse the
        // same values instead of parsing the map again.
        binding.composeView.setContent {
            // The theme colors come from themingManager's composable state and the menu manager
            // from the argument, both supplied to this standalone ComposeView.
            WithProviders(
                listOf(
                    themeColorsProvider(themingManager.themeColorsComposableState()),
                    longClickMenuManagerProvider(longClickMenuManager)
                )
            ) {
                RecordCard.RecordCard(
                    cardValues = cardValues,
                    modifier = Modifier.fillMaxHeight(),
                    backgroundColor = color { backgroundPrimary }
                )
            }
        }
    }

    companion object {
        /**
         * The template name that identifies this card type.
         */
        const val TEMPLATE_NAME = "RecordCardNDS"
    }
}
