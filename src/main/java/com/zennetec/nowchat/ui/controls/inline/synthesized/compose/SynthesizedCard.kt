/*
 * Renders synthesized cards in Jetpack Compose in two layouts, compact and full screen, and takes
 * every value from a DefaultCard.CardValues. Both layouts end with SynthesizedCardButtonSection,
 * which draws either an outlined action button or a text link button. The compact layout stacks a
 * header section above the buttons. It is clickable only while the card is neither disabled nor
 * selected, and it draws a border when selected. The full-screen layout gives a scrolling top
 * section the leftover height so the buttons stay at the bottom. The card state decides which
 * controls are enabled and feeds setColorAlphaByCardState for the colours.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.controls.inline.synthesized.isDisableOrSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.isDisabled
import com.zennetec.nowchat.ui.controls.inline.synthesized.isSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.setColorAlphaByCardState
import com.zennetec.nowviews.composeTextView
import app.resources.StringIds
import app.ui.util.DensityUtils

@Composable
internal fun SynthesizedCardButtonSection(
    cardValues: DefaultCard.CardValues,
    modifier: Modifier = Modifier
) {
    val actionLabel = cardValues.buttonActionLabel
    val linkLabel = cardValues.buttonLinkLabel
    val cardState = cardValues.cardState
    // When both labels are null or empty, the section draws nothing, so it adds no button height
    // to the card.
    if (actionLabel.isNullOrEmpty() && linkLabel.isNullOrEmpty()) return

    // A non-empty action label wins. The link button is only considered when the action label is
    // null or empty, so a card with both labels shows only the outlined button.
    if(!actionLabel.isNullOrEmpty()) {
        // Disabled and selected states both turn the button off. Its border and text colours go
        // through setColorAlphaByCardState with the same state.
        OutlinedButton(
            onClick = { cardValues.actionOnClickListener(CardAction.Action) },
            modifier = modifier
                .height(40.dp),
            enabled = !cardState.isDisableOrSelected(),
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(1.dp, setColorAlphaByCardState(color { primary }, cardState)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = color { backgroundPrimary }
            )
        ) {
            composeTextView(
                text = actionLabel,
                textColor = setColorAlphaByCardState(colorInt { primary }, cardState),
                textAppearance = R.style.Subhead1,
            )
        }
    }
    else {
        val link = cardValues.buttonLinkHref
        // The link button needs both an href and a label. With a label but no href, this branch
        // draws nothing at all.
        if(!link.isNullOrEmpty() && !linkLabel.isNullOrEmpty()) {
            TextButton(
                onClick = { cardValues.actionOnClickListener(CardAction.LinkAction(link)) },
                modifier = modifier,
                enabled = !cardState.isDisableOrSelected(),
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = ButtonDefaults.ContentPadding.calculateTopPadding(),
                    end = 0.dp,
                    bottom = ButtonDefaults.ContentPadding.calculateBottomPadding()
                )
            ) {
                composeTextView(
                    text = linkLabel,
                    textColor = setColorAlphaByCardState(colorInt { primary }, cardState),
                    textAppearance = R.style.Subhead1,
                )
            }
        }
    }
}

@Composable
fun SynthesizedCardCompact(
    cardValues: DefaultCard.CardValues,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    showDivider: Boolean = false
) {
    val cardState = cardValues.cardState
    // Disabled and selected cards get a plain Modifier, so tapping them never calls onCardClicked.
    val cardModifier = if (!cardState.isDisableOrSelected()) {
        Modifier.clickable {
            cardValues.onCardClicked.invoke(cardValues)
        }
    } else {
        Modifier
    }

    // Define border modifier for SELECTED state
    val borderModifier = if (cardState.isSelected()) {
        // Padding comes before the border, so the border is drawn 8dp inside the card edge. Only
        // selected cards get this padding, so selecting a card moves its content inward by 8dp.
        Modifier
            .padding(8.dp)
            .border(2.dp, color { primary }, RoundedCornerShape(8.dp))
    } else {
        Modifier
    }

    // Apply modifiers
    val finalModifier = modifier.then(cardModifier).then(borderModifier)

    // The caller's modifier comes first and the clickable comes before the border padding, so the
    // tap area covers the whole card, including the 8dp margin.
    Column(
        finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        // The 8dp bottom padding is the only gap between the header text and the buttons below it.
        SynthesizedCardCompactTopSection(cardValues, Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        ),isExpanded)
        SynthesizedCardButtonSection(cardValues, Modifier.padding(horizontal = 16.dp))

        // The 16dp spacer separates the buttons from the divider line, which only appears when
        // showDivider is set.
        if(showDivider) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )

            Divider(
                color = color { separatorTertiary }
            )
        }

    }
}

@Composable
fun SynthesizedCardCompactTopSection(
    cardValues: DefaultCard.CardValues,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
) {
    val cardState = cardValues.cardState
    val headerTitle = cardValues.headerTitle ?: ""
    Column(
        modifier.semantics {
            // Title and description are read as one label, and nulls become empty strings. For
            // example, title "Plan" with a null description gives "Plan" followed by two newlines.
            // The label uses the full description even when the visible text is only the
            // view-details string.
            contentDescription = "$headerTitle\n\n${cardValues.description ?: ""}"
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        composeTextView(
            text = headerTitle,
            textColor = if (cardState.isSelected() || !cardState.isDisabled()) {
                colorInt { textPrimary }
            } else {
                // roughly 25% opacity
                ColorUtils.setAlphaComponent(
                    colorInt { textPrimary },
                    63
                )
            },
            textAppearance = R.style.Headline,
        )

        Spacer(
            modifier = Modifier
                .height(4.dp)
        )

        val description = cardValues.description
        // A null or blank description, or a set collapseDescription, skips this text, leaving only
        // the 4dp spacer under the title.
        if (description != null && !description.isBlank() && !cardValues.collapseDescription) {
            composeTextView(
                text = if (isExpanded) {
                    cardValues.description
                } else {
                    stringResource(StringIds.viewDetails)
                },
                textColor = setColorAlphaByCardState(colorInt { textTertiary }, cardState),
                textAppearance = R.style.Subhead2,
                maxLines = if (isExpanded) 2 else null,
                ellipsize = if (isExpanded) TextUtils.TruncateAt.END else null,
                lineSpacingExtra = DensityUtils.spToPx(5f, LocalContext.current.resources).toFloat()
            )
        }
    }
}

@Composable
fun SynthesizedCardFullScreen(
    cardValues: DefaultCard.CardValues,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        SynthesizedCardFullTopSection(cardValues, Modifier.fillMaxWidth().weight(1f).padding( 16.dp))
        // The weighted top section takes the leftover height and pushes the button section to the
        // bottom. The top section scrolls, so long content stays above the button instead of
        // pushing it off screen.
        SynthesizedCardButtonSection(cardValues, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        // The trailing spacer keeps 16dp below the buttons, or below the scrolled content when
        // there are no buttons.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun SynthesizedCardFullTopSection(
    cardValues: DefaultCard.CardValues,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        cardValues.image ?.let {
            // Only network images are drawn, and an image whose url equals "default-cart-icon.svg"
            // is skipped. Any other image type shows nothing, and the 16dp spacer only follows an
            // image that is drawn.
            if (it is DefaultCard.CardImage.NetworkImage &&
                it.url != "default-cart-icon.svg") {
                DefaultCard.DefaultCardImage(
                    it,
                    Modifier
                        .height(270.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // A null title still renders as an empty text view, followed by the 8dp spacer.
        composeTextView(
            text = cardValues.headerTitle ?: "",
            textColor = colorInt { textPrimary },
            textAppearance = R.style.Title2,
            lineSpacingExtra = DensityUtils.spToPx(5f, LocalContext.current.resources).toFloat()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Null or blank descriptions add nothing below the title's spacer.
        cardValues.description?.let {
            if (!it.isBlank()) {
                composeTextView(
                    text = it,
                    textColor = colorInt { textSecondary },
                    textAppearance = R.style.Body,
                    lineSpacingExtra = DensityUtils.spToPx(5f, LocalContext.current.resources).toFloat()
                )
            }
        }
    }
}
