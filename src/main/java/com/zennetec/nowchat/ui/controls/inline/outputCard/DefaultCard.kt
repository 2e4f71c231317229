/*
 * Renders a chat output card in Jetpack Compose from a CardValues bundle, as a compact synthesized
 * row, a scrollable expanded layout, or an elevated clickable Card. DefaultCard picks the
 * container; DefaultCardContent lays out the header, description, fields and image through the
 * compact or expanded helper, then adds either the synthesized button section or the footer:
 * prefix link, sources link, feedback thumbs and footer button. User interactions inside the card
 * are reported through CardValues.actionOnClickListener as a CardAction, while a tap on the card
 * itself goes to onCardClicked. Citation.buildList and FooterButton.buildDefaultOutlineButton turn
 * raw string-keyed maps into the typed values the card reads.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.graphics.Typeface
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.controls.inline.synthesized.isDisableOrSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.isSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardButtonSection
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardCompact
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardCompactTopSection
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.AccessibilityStatus
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.nowviews.composeTextView
import com.squareup.moshi.JsonClass
import app.resources.StringIds

/**
 * A default card with a header, description, image, and footer.
 */
object DefaultCard {
    /**
     * Style of the footer button: SOLID draws a filled Button, while OUTLINE and OUTLINE_POINTY
     * both draw an outlined button and differ only in corner shape.
     */
    enum class ButtonBackground {
        SOLID,
        OUTLINE,
        OUTLINE_POINTY,
    }

    /**
     * Moshi generates a JSON adapter for Citation, so it can be read from and written to JSON
     * without reflection.
     */
    @JsonClass(generateAdapter = true)
    data class Citation(
        val icon: String?,
        val label: String,
        val url: String,
    ) {
        companion object {
            /**
             * Returns null only when input is null; a non-null input with no usable entry gives an
             * empty list. Entries keep their input order, and one is kept only when its
             * citationLabel trims to non-empty and its citationHref is non-empty, while icon stays
             * optional. Example: [{citationLabel: " A ", citationHref: "h"}, {citationLabel: "  ",
             * citationHref: "h"}] gives one Citation with label "A".
             */
            internal fun buildList(input: List<Map<String, Any?>>?): List<Citation>? {
                val results = mutableListOf<Citation>()
                input?.forEach { citationMap ->
                    val icon = citationMap["icon"] as? String
                    // Trimming before the emptiness check drops labels made only of whitespace and
                    // strips padding from kept labels.
                    val label = (citationMap["citationLabel"] as? String)?.trim()
                    val url = citationMap["citationHref"] as? String

                    val citation = if (label.isNullOrEmpty().not() && url.isNullOrEmpty().not()) {
                        // Both values were just checked to be non-empty, so the elvis fallbacks
                        // only satisfy the non-null parameter types.
                        Citation(icon, label = label ?: "", url = url ?: "")
                    } else null

                    citation?.let { results.add(it) }
                }
                // A non-null input returns the collected list even when it is empty; a null input
                // returns null.
                return input?.let { results }
            }
        }
    }

    /**
     * An Easy semantic wrapper on map of footer high level properties
     */
    data class FooterButton(
        val text: String,
        val url: String?,
        val background: ButtonBackground,
    ) {

        companion object {
            /**
             * actionLabel takes priority over linkLabel. An action label gives an OUTLINE_POINTY
             * button with no url, so its click is reported as CardAction.Action. A link label also
             * needs a non-empty linkHref, or the result is null. Example: {actionLabel: "Go",
             * linkLabel: "L", linkHref: "u"} gives FooterButton("Go", null, OUTLINE_POINTY), while
             * {linkLabel: "L"} gives null. This builder never produces a SOLID button.
             */
            fun buildDefaultOutlineButton(cardValues: Map<String, Any?>): FooterButton? {
                val solidLabel = cardValues["actionLabel"] as? String
                val linkLabel = cardValues["linkLabel"] as? String
                return when {
                    solidLabel.isNullOrEmpty() && linkLabel.isNullOrEmpty() -> null
                    solidLabel.isNullOrEmpty().not() -> FooterButton(
                        text = solidLabel ?: "",
                        url = null,
                        ButtonBackground.OUTLINE_POINTY
                    )

                    // Reached only when actionLabel is null or empty, so a link button is built
                    // only when no action label is present.
                    linkLabel.isNullOrEmpty().not() -> {
                        val linkHref = cardValues["linkHref"] as? String
                        when {
                            linkHref.isNullOrEmpty().not() -> FooterButton(
                                text = linkLabel ?: "",
                                url = linkHref,
                                background = ButtonBackground.OUTLINE
                            )

                            else -> null
                        }
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * Source of an image on the card. A network image is loaded through the composition-local
     * image loader, and a drawable resource is painted directly with an optional tint;
     * DefaultCardImage switches on the subtype.
     */
    sealed class CardImage {
        data class NetworkImage(
            val url: String,
            val contentDescription: String? = null
        ) : CardImage()

        data class DrawableImage(
            @param:DrawableRes val resId: Int,
            val contentDescription: String? = null,
            val colorFilter: ColorFilter? = null
        ) : CardImage()
    }

    /**
     * Everything the card renders, plus its two callbacks: actionOnClickListener receives inner
     * actions, and onCardClicked receives this same CardValues when the card itself is tapped. A
     * null descriptionMaxLines means no line limit. scrollable selects the full-size expanded
     * layout. cardState controls the selection border and whether the card is clickable. As a data
     * class, its equality also compares the lambda fields.
     */
    data class CardValues(
        val actionOnClickListener: (CardAction) -> Unit,
        val onCardClicked: (CardValues) -> Unit,
        val headerSubtitle: CharSequence? = null,
        val headerSubtitlePrefixImage: CardImage? = null,
        val headerTitle: CharSequence? = null,
        val description: CharSequence? = null,
        val descriptionMaxLines: Int? = null,
        val showMoreEnabled: Boolean = false,
        val image: CardImage? = null,
        val fields: List<Pair<String, String>>? = null,
        val footerButton: FooterButton? = null,
        val footerPrefix: String? = null,
        val footerLinkText: String? = null,
        val footerLink: String? = null,
        val citations: List<Citation>? = null,
        val scrollable: Boolean = false,
        val stringRepresentation: String? = null,
        val feedbackType: FeedbackType? = null,
        val buttonActionLabel: String? = null,
        val buttonLinkLabel: String? = null,
        val buttonLinkHref: String? = null,
        val collapseDescription: Boolean = false,
        val cardState: SynthesizedCardState,
    )

    /**
     * Chooses among three containers. ViewAll shows only the synthesized compact card. A
     * scrollable card is a plain full-size Box. Any other card is an elevated Card with rounded
     * corners whose click behaviour depends on cardState and on whether an accessibility service
     * is active.
     */
    @Composable
    internal fun DefaultCard(
        cardValues: CardValues,
        modifier: Modifier = Modifier,
        backgroundColor: Color = MaterialTheme.colors.surface,
        synthesizedState: SynthesizedState = SynthesizedState.None
    ) {
        /**
         * In ViewAll mode, the modifier, backgroundColor and accessibility handling below are not
         * applied.
         */
        if (synthesizedState == SynthesizedState.ViewAll) {
            SynthesizedCardCompact(cardValues, showDivider = true)
        } else {
            val isSynthesized = synthesizedState == SynthesizedState.Synthesized
            val cardState = cardValues.cardState
            // Collected as lifecycle-aware state, so the card recomposes and switches its click
            // handling when an accessibility service turns on or off.
            val accessibilityStatus by AccessibilityStateMonitor.LocalAccessibilitySupplier.current
                .accessibilityStatus.collectAsStateWithLifecycle()

            // The scrollable layout gets no Card shape, border, elevation or click handling; only
            // the background and the full size are applied.
            if (cardValues.scrollable) {
                Box(
                    modifier = modifier
                        .background(backgroundColor)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The caller's modifier applies only to the Box, so any size or padding in it
                    // is applied once.
                    DefaultCardContent(
                        values = cardValues,
                        modifier = Modifier,
                        isSynthesized = isSynthesized
                    )
                }
            } else {
                val shape = RoundedCornerShape(8.dp)
                // A 2dp primary-colored border marks a selected card; otherwise no border is
                // drawn.
                val selectedBorder: BorderStroke? = if (cardState.isSelected()) {
                    BorderStroke(2.dp, color(NowChatThemeColors::primary))
                } else null

                // Modifier order matters here. Because the padding comes before the click
                // modifier, it works as an outer margin around the drawn card, and the tap area
                // matches the visible card. The custom accessibility actions are attached in every
                // state, even when the card itself is not clickable.
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .then(createAccessibleCardActions(values = cardValues, modifier = modifier))
                        .then(
                            if (isSynthesized) {
                                // Synthesized cards use a smaller vertical margin (6dp) than
                                // regular cards (16dp on every side), which keeps stacked
                                // synthesized cards close together.
                                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 6.dp, top = 6.dp)
                            } else {
                                Modifier.padding(16.dp)
                            }
                        )
                        .then(
                            if (!cardState.isDisableOrSelected()) {
                                // Apply accessible action or clickable
                                when (accessibilityStatus) {
                                    is AccessibilityStatus.Active -> {
                                        // With an accessibility service active, the card is merged
                                        // into one node whose click is labelled with the header
                                        // title.
                                        createAccessibleActionClick(values = cardValues)
                                    }
                                    else -> {
                                        // A disabled or selected card never reaches this branch,
                                        // so tapping it does nothing.
                                        Modifier.clickable {
                                            cardValues.onCardClicked(cardValues)
                                        }
                                    }
                                }
                            } else Modifier
                        ),
                    shape = shape,
                    backgroundColor = backgroundColor,
                    border = selectedBorder,
                    elevation = 2.dp
                ) {
                    DefaultCardContent(
                        values = cardValues,
                        isSynthesized = isSynthesized
                    )
                }
            }
        }
    }

    /**
     * Lays out one column with a 16dp inner padding. The header section comes first, from the
     * expanded or the compact helper. After it comes either the synthesized button section or the
     * regular footer: prefix link, sources link, a flexible spacer, then a row with the feedback
     * thumbs and the footer button.
     */
    @Composable
    private fun DefaultCardContent(
        values: CardValues,
        modifier: Modifier = Modifier,
        isSynthesized: Boolean = false
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .then(
                    if (values.scrollable) {
                        // rememberScrollState keeps the scroll position across recompositions;
                        // only the scrollable layout scrolls.
                        Modifier.verticalScroll(rememberScrollState())
                    } else {
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (values.scrollable) {
                ExpandedDefaultCardWithImage(values)
            } else {
                CompactDefaultCardWithImage(values = values, forSynthesized = isSynthesized)
            }
            if (isSynthesized) {
                Spacer(modifier = Modifier.height(8.dp))
                SynthesizedCardButtonSection(values)
            } else {
                // The prefix row appears only when footerPrefix is set. Its link reports a
                // LinkAction only when footerLink is non-null.
                values.footerPrefix?.let { prefix ->
                    DefaultCardFooterPrefix(
                        prefix = prefix,
                        footerLink = values.footerLink,
                        footerLinkText = values.footerLinkText,
                        onClick = {
                            values.footerLink?.let {
                                values.actionOnClickListener(CardAction.LinkAction(it))
                            }
                        }
                    )
                }
                // The sources link appears only for a non-empty citation list. Its label is
                // footerPrefix when set, otherwise the default sources string, and its click
                // passes the whole list in OpenCitations.
                if (!values.citations.isNullOrEmpty()) {
                    DefaultCardCitations(values.footerPrefix) {
                        values.actionOnClickListener(CardAction.OpenCitations(values.citations))
                    }
                }
                // The weighted spacer takes any leftover height in the column, so the footer row
                // sits at the bottom of the card when the card is taller than its content.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Footer buttons
                    var feedbackType by remember { mutableStateOf(values.feedbackType) }
                    // The feedback state is seeded once from values.feedbackType because remember
                    // has no key; after that it follows the user's taps. The thumbs appear only
                    // when a feedback type is present.
                    feedbackType?.let { currentType ->
                        FeedbackButtons(currentType) { newType ->
                            val updatedType = FeedbackUIHandler.calculateNewFeedbackType(
                                currentType,
                                newType
                            )
                            // Local state is updated before the listener is called, so the icons
                            // reflect the new choice on the next recomposition whatever the
                            // listener does.
                            feedbackType = updatedType
                            values.actionOnClickListener(CardAction.Feedback(updatedType))
                        }
                    }

                    values.footerButton?.let { footerButton ->
                        DefaultCardFooterButton(footerButton) {
                            // A null or empty url reports a plain Action. Any other url reports a
                            // LinkAction with that url.
                            values.actionOnClickListener(
                                if (footerButton.url.isNullOrEmpty()) CardAction.Action
                                else CardAction.LinkAction(footerButton.url)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * For synthesized cards, the top section is delegated. Otherwise it draws a subtitle row with
     * an optional prefix image, then the title and description beside an optional 64dp-wide image,
     * then one FieldRow per field.
     */
    @Composable
    private fun CompactDefaultCardWithImage(
        values: CardValues,
        forSynthesized: Boolean = false,
        modifier: Modifier = Modifier
    ) {
        if (forSynthesized) {
            SynthesizedCardCompactTopSection(values, modifier)
        } else {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                values.headerSubtitlePrefixImage?.let {
                    DefaultCardImage(it)
                }
                values.headerSubtitle?.let { subtitle ->
                    composeTextView(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 8.dp),
                        textColor = colorInt(NowChatThemeColors::textSecondary),
                        attrsRes = R.style.Caption1
                    )
                }
            }
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight lets the title and description take all the width the image does not
                // use, so long text wraps instead of pushing the image off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ExpandableDescriptionColumn(values)
                }
                values.image?.let {
                    DefaultCardImage(
                        cardImage = it,
                        modifier = Modifier
                            .padding(2.dp)
                            .width(64.dp)
                    )
                }
            }
            // Fields are drawn in list order as key/value rows. A null list or an empty list draws
            // nothing.
            values.fields?.let { f ->
                f.forEach { pairs ->
                    FieldRow(pairs.first, pairs.second)
                }
            }
        }
    }

    /**
     * Stacks the same parts vertically for the scrollable layout. The subtitle is sized 12dp
     * converted to pixels instead of using the Caption1 style. The fields come after the
     * description, and the image comes last at full size, not as a side thumbnail.
     */
    @Composable
    private fun ExpandedDefaultCardWithImage(
        values: CardValues,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            values.headerSubtitlePrefixImage?.let {
                DefaultCardImage(it)
            }
            values.headerSubtitle?.let { subtitle ->
                composeTextView(
                    text = subtitle,
                    modifier = Modifier.padding(bottom = 8.dp),
                    textColor = colorInt(NowChatThemeColors::textSecondary),
                    textSizePx = 12.dpToPx
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ExpandableDescriptionColumn(values)
            values.fields?.let { f ->
                f.forEach { pairs ->
                    FieldRow(pairs.first, pairs.second)
                }
            }
            values.image?.let {
                DefaultCardImage(
                    cardImage = it,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(2.dp)
                        .fillMaxSize()
                )
            }
        }
    }

    /**
     * Shows the title and the description, with a "show more" toggle. While collapsed, the
     * description is limited to descriptionMaxLines. Once the layout shows the last line cut off
     * and showMoreEnabled is true, the toggle appears. Example: with a limit of 3 and text needing
     * 5 lines, 3 lines are drawn, getEllipsisCount(2) > 0, and "show more" appears; tapping it
     * lifts the limit and the label becomes "show less". The isEllipsized flag is never set back
     * to false, so the toggle stays after expanding.
     */
    @Composable
    private fun ExpandableDescriptionColumn(values: CardValues) {
        var expanded by remember { mutableStateOf(false) }
        var isEllipsized by remember { mutableStateOf(false) }
        val textColor = colorInt(NowChatThemeColors::textPrimary)
        values.headerTitle?.let { title ->
            composeTextView(
                text = title,
                modifier = Modifier.padding(bottom = 8.dp),
                textColor = textColor,
                attrsRes = R.style.Headline
            )
        }
        values.description?.let { description ->
            composeTextView(
                text = description,
                modifier = Modifier.animateContentSize(),
                textColor = colorInt(NowChatThemeColors::textSecondary),
                attrsRes = R.style.Subhead2,
                maxLines = if (expanded || values.descriptionMaxLines == null) {
                    // An expanded card, or one with no limit, gets no line cap, so no ellipsis
                    // appears and a card without a limit never shows the toggle.
                    Int.MAX_VALUE
                } else {
                    values.descriptionMaxLines.toInt()
                },
                ellipsize = TextUtils.TruncateAt.END,
                onTextLayout = { textView ->
                    val layout = textView.layout
                    if (layout != null) {
                        val lines = layout.lineCount
                        // Only the last laid-out line is checked; a non-zero ellipsis count there
                        // means the text was cut at the line limit.
                        if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                            if (values.showMoreEnabled) {
                                isEllipsized = true
                            }
                        }
                    }
                }
            )
            if (isEllipsized) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted spacer pushes the toggle label to the end edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    val label = if (expanded) {
                        stringResource(StringIds.showLess)
                    } else {
                        stringResource(StringIds.showMore)
                    }
                    composeTextView(
                        text = label,
                        textColor = colorInt(NowChatThemeColors::primary),
                        textSizePx = 14.dpToPx,
                        typeface = Typeface.DEFAULT_BOLD,
                        onClickListener = { expanded = !expanded }
                    )
                }
            }
        }
    }

    /**
     * Draws one key/value pair side by side: the key in the secondary text color with Subhead2,
     * and the value's toString() with Subhead1 in the style's own color.
     */
    @Composable
    private fun FieldRow(key: String, value: Any) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val textColor = colorInt(NowChatThemeColors::textSecondary)
            composeTextView(
                text = key,
                textColor = textColor,
                attrsRes = R.style.Subhead2
            )
            composeTextView(
                text = value.toString(),
                attrsRes = R.style.Subhead1
            )
        }
    }

    /**
     * Draws the prefix text, followed by a tappable primary-colored link only when footerLink is
     * non-null. The link shows footerLinkText, or the raw URL when that text is null or empty.
     * Example: footerLink "u" with footerLinkText "" shows "u".
     */
    @Composable
    private fun DefaultCardFooterPrefix(
        prefix: String,
        footerLink: String?,
        footerLinkText: String?,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Row(
            modifier = modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            composeTextView(
                text = prefix,
                textColor = colorInt(NowChatThemeColors::textSecondary),
                textSizePx = 14.dpToPx
            )
            if (footerLink != null) {
                val text = if (footerLinkText.isNullOrEmpty().not()) {
                    footerLinkText ?: ""
                } else footerLink
                composeTextView(
                    text = text,
                    textColor = colorInt(NowChatThemeColors::primary),
                    textSizePx = 14.dpToPx,
                    onClickListener = onClick
                )
            }
        }
    }

    /**
     * Draws the sources label as tappable text with an unbounded ripple. The padding comes after
     * clickable, so it lies inside the touch area and enlarges the tap target on the top, end and
     * bottom sides.
     */
    @Composable
    private fun DefaultCardCitations(
        sourcesText: String? = null,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        val label = sourcesText ?: stringResource(R.string.snowchat_view_sources)
        val textColor = colorInt(NowChatThemeColors::primary)
        val textSizePx = 14.dpToPx
        // A remembered interaction source keeps the ripple's press state across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val ripple = ripple(bounded = false)

        composeTextView(
            text = label,
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple,
                ) { onClick() }
                .padding(top = 10.dp, end = 10.dp, bottom = 10.dp),
            textColor = textColor,
            textSizePx = textSizePx
        )
    }

    /**
     * Draws the thumbs-up and thumbs-down icons chosen by FeedbackUIHandler for the current type.
     * Each icon is a 44dp box padded by 12dp, except that the first icon has no start padding. A
     * tap reports Accepted for the first icon and Rejected for the second, and the caller merges
     * that value with the current type.
     */
    @Composable
    private fun FeedbackButtons(
        feedbackType: FeedbackType,
        modifier: Modifier = Modifier,
        onClick: (FeedbackType) -> Unit
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val (thumbsUpIcon, thumbsDownIcon) = FeedbackUIHandler.getIcons(feedbackType)
            // Two loop passes share one layout; the index picks the icon, the content description,
            // the start padding and the reported feedback type.
            for (i in 0..1) { // 0 = thumbs up icon, 1 = thumbs down icon
                val iconRes = if (i == 0) thumbsUpIcon else thumbsDownIcon
                val contentDescriptionRes = if (i == 0) {
                    R.string.snowchat_menu_thumbs_up
                } else {
                    R.string.snowchat_menu_thumbs_down
                }

                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = stringResource(contentDescriptionRes),
                    modifier = Modifier
                        .width(32.dp + 12.dp)
                        .height(32.dp + 12.dp)
                        .then(
                            Modifier
                                .padding(
                                    start = if (i == 0) 0.dp else 12.dp,
                                    top = 12.dp,
                                    end = 12.dp,
                                    bottom = 12.dp
                                )
                                .align(Alignment.CenterVertically)
                        )
                        .clickable {
                            onClick(
                                if (i == 0) FeedbackType.Accepted else FeedbackType.Rejected
                            )
                        },
                    colorFilter = ColorFilter.tint(color(NowChatThemeColors::primary))
                )
                // The 16dp gap is added only after the thumbs-down icon, which separates the pair
                // from the footer button that follows in the same row.
                if (i == 1) {
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
    }

    /**
     * Routes SOLID buttons to the filled variant and every other style to the outlined variant;
     * both fill the available width.
     */
    @Composable
    private fun DefaultCardFooterButton(
        footerButton: FooterButton,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        if (footerButton.background == ButtonBackground.SOLID) {
            SolidFooterButton(text = footerButton.text, onClick, modifier)
        } else {
            OutlineFooterButton(
                text = footerButton.text,
                background = footerButton.background,
                onClick,
                modifier
            )
        }

    }

    @Composable
    private fun SolidFooterButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // An empty label draws nothing at all, not even an empty button.
        if (text.isEmpty()) return
        val shape = RoundedCornerShape(8.dp)
        val textColor = color(NowChatThemeColors::textActionable)
        val backgroundColor = color(NowChatThemeColors::primary)

        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = textColor
            )
        ) {
            Text(text)
        }
    }

    @Composable
    private fun OutlineFooterButton(
        text: String,
        background: ButtonBackground,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        if (text.isEmpty()) return
        // The corner shape follows the style: 8dp rounding for OUTLINE and PointedCornerShape for
        // OUTLINE_POINTY. The SOLID branch keeps the when exhaustive, since
        // DefaultCardFooterButton sends SOLID buttons elsewhere.
        val shape = when (background) {
            ButtonBackground.SOLID -> {
                MaterialTheme.shapes.small // fallback shape
            }

            ButtonBackground.OUTLINE -> {
                RoundedCornerShape(8.dp)
            }

            ButtonBackground.OUTLINE_POINTY -> {
                PointedCornerShape()
            }
        }
        val textColor = color(NowChatThemeColors::primary)
        // A transparent background with a 1dp primary border means only the outline and the
        // primary-colored text are drawn.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            border = BorderStroke(1.dp, color(NowChatThemeColors::primary)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = textColor
            )
        ) {
            Text(text)
        }
    }

    /**
     * Public so that other cards can draw a CardImage. Network images go through the image loader
     * provided by the composition local, and drawables are painted with their optional color
     * filter.
     */
    @Composable
    fun DefaultCardImage(
        cardImage: CardImage,
        modifier: Modifier = Modifier
    ) {
        when (cardImage) {
            is CardImage.NetworkImage -> {
                val imageLoader = ComposeImageLoader.LocalComposeImageLoader.current
                imageLoader.NetworkImage(
                    modifier = modifier,
                    url = cardImage.url,
                    contentDescription = cardImage.contentDescription
                )
            }

            is CardImage.DrawableImage -> {
                Image(
                    painter = painterResource(id = cardImage.resId),
                    contentDescription = cardImage.contentDescription,
                    modifier = modifier,
                    colorFilter = cardImage.colorFilter
                )
            }
        }
    }


    /**
     * The card's own actions for accessibility services: the footer button (action or link) and
     * the sources, each as a custom action named by its label.
     */
    private fun createAccessibleCardActions(values: CardValues, modifier: Modifier): Modifier {
        // Actions are collected in this order: the footer button first, then the sources. A
        // missing part adds no action.
        val actions = mutableListOf<CustomAccessibilityAction>()
        values.footerButton?.let { button ->
            actions += CustomAccessibilityAction(button.text) {
                // A null url reports a plain Action and any non-null url reports a LinkAction.
                // Returning true tells the accessibility framework that the action was handled.
                values.actionOnClickListener(button.url?.let { CardAction.LinkAction(it) } ?: CardAction.Action)
                true
            }
        }
        if (!values.citations.isNullOrEmpty()) {
            // The label falls back to the first citation's label. first() cannot throw here,
            // because the list was just checked to be non-empty.
            actions += CustomAccessibilityAction(values.footerPrefix ?: values.citations.first().label) {
                values.actionOnClickListener(CardAction.OpenCitations(values.citations))
                true
            }
        }
        // With no actions, a plain Modifier is returned, so no semantics block is added to the
        // card.
        if (actions.isEmpty()) return Modifier
        return Modifier.semantics { customActions = actions }
    }

    /**
     * A tap on the card for accessibility services: the whole card is one node, read as its
     * text, whose click opens the card.
     */
    private fun createAccessibleActionClick(values: CardValues): Modifier =
        Modifier
            .semantics(mergeDescendants = true) {}
            .clickable(onClickLabel = values.headerTitle?.toString()) { values.onCardClicked(values) }
}
