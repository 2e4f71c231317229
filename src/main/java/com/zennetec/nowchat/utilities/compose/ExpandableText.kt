/*
 * Renders rich text that can collapse to a set number of lines and expand again, showing one
 * tappable text block per paragraph style. ExpandableText measures the full text against the last
 * reported width of an empty Box. When collapsed, it cuts the text at the end of the last allowed
 * line. It then maps taps back to rich-text positions to raise link or citation callbacks.
 * ClickableText keeps its latest layout so a tap point can become a character offset. The caller
 * owns the expanded flag and changes it through onExpandedChange.
 */
package com.zennetec.nowchat.utilities.compose

import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.model.RichTextState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.dpRoundToPx
import com.zennetec.nowviews.composeTextView
import kotlin.math.min
import app.resources.StringIds
import app.theme.NowComposeTheme

@Composable
internal fun ExpandableText(
    richTextState: RichTextState,
    text: AnnotatedString,
    showViewRecords: Boolean,
    onViewRecordsClicked: () -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    maxLines: Int,
    onLongClick: (() -> Unit)? = null,
    onLinkClick: ((Link) -> Unit)? = null,
) {
    // Until the Box below reports its real width, measurement uses the full screen width in
    // pixels. When boxWidth changes, the remember keys that include it cause the text to be
    // measured again.
    val screenWidthPx = LocalConfiguration.current.screenWidthDp.dp.dpRoundToPx()
    var boxWidth by remember { mutableIntStateOf(screenWidthPx) }
    val textMeasurer = rememberTextMeasurer()
    val constrainedWidth = boxWidth

    // Measure full text
    val measuredFullLayoutResult = remember(text, style, maxLines, constrainedWidth) {
        textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = constrainedWidth),
        )
    }

    // This line count decides whether truncation is needed at all: text with no more lines than
    // maxLines is never cut. maxLines is only a key here and does not affect the measurement
    // itself.
    val lineCount = remember(constrainedWidth, text, style, maxLines) {
        val measuredResult = textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = constrainedWidth),
        )
        measuredResult.lineCount
    }

    // Takes the visible end of line index min(maxLines, lineCount) - 1, so trailing whitespace on
    // that line is left out. For example, with maxLines 3 and text wrapping to 5 lines, the cut
    // falls at the visible end of line index 2.
    val truncatedEndOffset = remember(constrainedWidth, text, style, maxLines) {
        measuredFullLayoutResult.getLineEnd(min(maxLines, measuredFullLayoutResult.lineCount) - 1, true)
    }

    // The Box has no content. It exists only so its laid-out width can feed boxWidth and so
    // trigger remeasurement.
    Box(modifier = modifier.onGloballyPositioned {
        boxWidth = it.size.width
    })

    // There are three cases. Expanded shows the full text with the show-less label. Text that fits
    // shows the full text with no label. Otherwise the text is truncated and the show-more label
    // is added.
    val displayedText = if (isExpanded || lineCount <= maxLines) {
        text to if (isExpanded) StringIds.showLess else null
    } else {
        // minOf keeps the cut from going past the end of the text.
        text.subSequence(0, minOf(truncatedEndOffset, text.length)) to StringIds.showMore
    }
    val toggleLabel = displayedText.second

    // one element per paragraph; the base offset maps a tap inside a paragraph
    // back to a position in the rich text state
    val elements = displayedText.first.paragraphStyles.map {
        // The base is the paragraph start plus one. A tap at offset 3 in a paragraph starting at
        // 40 therefore looks up the rich span at 44.
        Pair(displayedText.first.subSequence(it.start, it.end), it.start + 1)
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        elements.forEachIndexed { index, (annotatedStr, baseOffset) ->
            if (index != 0) {
                // Semantics are cleared so accessibility services skip the gap between paragraphs.
                Spacer(Modifier.height(8.dp).clearAndSetSemantics { })
            }
            // Empty paragraphs get no text block, but a spacer is still added before the next one.
            if (annotatedStr.isNotEmpty()) {
                ClickableText(
                    text = annotatedStr,
                    modifier = modifier,
                    color = color,
                    style = style,
                    onClick = remember(richTextState, baseOffset, onLinkClick, annotatedStr) { { offset ->
                        val link = richTextState.getRichSpanStyle(TextRange(baseOffset + offset))
                        // A rich-text link at the tapped position takes precedence over any
                        // citation annotation.
                        if (link is RichSpanStyle.Link) {
                            onLinkClick?.invoke(Link.Url(link.url))
                        } else {
                            // Only annotations that cover the tapped offset are considered.
                            val citations = annotatedStr.getStringAnnotations(offset, offset)
                            // The lambda returns Unit for a citation and null otherwise. This
                            // means only the first citation found is reported.
                            citations.firstNotNullOfOrNull {
                                if (it.tag == "INLINE_CITATION_CITATION") {
                                    it.item.let {
                                        onLinkClick?.invoke(Link.Citation(it))
                                        Unit
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    },
                    onLongClick = onLongClick,
                    inlineContent = inlineContent,
                    align = textAlign,
                )
            }
        }

        // The records row is shown whether the text is collapsed or expanded.
        if (showViewRecords) {
            Row(
                modifier = Modifier
                    .clickable(onClick = { onViewRecordsClicked() })
                    .padding(top = 8.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                composeTextView(
                    text = stringResource(StringIds.kgSynthesizedViewResultRecords),
                    textColor = colorInt { linkPrimary },
                    style = R.style.Subhead1,
                )
            }
        }
        // The label appears only when expanded or truncated. A tap asks the caller to flip
        // isExpanded, and does nothing if onExpandedChange is null.
        if (toggleLabel != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(toggleLabel),
                style = NowComposeTheme.textStyle.subheadOne.copy(color = color { primary }),
                modifier = Modifier.clickable(
                    onClick = remember(isExpanded, onExpandedChange) { { onExpandedChange?.invoke(!isExpanded) } },
                ),
            )
        }
    }
}

@Composable
internal fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onClick: (Int) -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    // Holds the most recent text layout. It stays null until BasicText has laid out, and any tap
    // before that is ignored.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Handle click, with a protected [layoutResult].
    val clickHandler: PointerInputEventHandler = remember(onLongClick, onClick) {
        // Long presses and taps share one gesture detector. A tap is turned into a character
        // offset using the stored layout.
        PointerInputEventHandler {
            detectTapGestures(
                onLongPress = { onLongClick?.invoke() },
                onTap = { pos ->
                    layoutResult.value?.let { layoutResult ->
                        val offset = layoutResult.getOffsetForPosition(pos)
                        onClick(offset)
                    }
                },
            )
        }
    }
    // Keying on text and the handler restarts gesture detection whenever either one changes.
    val pointerModifier = Modifier.pointerInput(text, clickHandler)

    // Colour precedence runs from the explicit color, to the style's own color, to
    // LocalContentColor.
    val localMergedStyle = when {
        color != Color.Unspecified -> color
        style.color == Color.Unspecified -> LocalContentColor.current
        else -> style.color
    }

    // Whitespace-only text becomes a blank spacer one line high instead of text. In that case no
    // layout is stored and no tap handling is attached.
    if (text.trim().isEmpty()) {
        // Only an sp line height is converted to pixels. Any other unit, such as em or
        // unspecified, falls back to the default height in getHeightInDp.
        val lineHeightPx = if (style.lineHeight.isSp) with(LocalDensity.current) { style.lineHeight.toPx() } else null
        Spacer(modifier = modifier.height(getHeightInDp(lineHeightPx).dp))
    } else {
        val locaLMergedStyleCombined = style.merge(
            color = localMergedStyle,
            textAlign = align ?: TextAlign.Unspecified,
        )

        BasicText(
            text = text,
            modifier = modifier.then(pointerModifier),
            style = locaLMergedStyleCombined,
            onTextLayout = remember(onTextLayout) {
                {
                    // The layout is stored before it is forwarded, so the tap handler always works
                    // from the latest layout.
                    layoutResult.value = it
                    onTextLayout(it)
                }
            },
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            inlineContent = inlineContent,
        )
    }
}

@Composable
internal fun getHeightInDp(height: Float?): Float {
    val density = LocalDensity.current
    return if (height != null) {
        with(density) { height.toDp().value }
    } else {
        with(density) { 16.sp.toDp().value }
    }
}

@Preview(showBackground = true, widthDp = 300)
@Composable
internal fun ExpandableTextPreview() {
    // The markdown mixes plain lines with numbered and nested lists, so the preview shows several
    // paragraphs. It is rendered collapsed to 3 lines at 300 dp wide, with the records row
    // enabled.
    val richTextState = RichTextState()
    richTextState.setMarkdown(
        "This is the first line.\nThis is the second line that should be wrapping. This is the second line that should be wrapping.\n" +
            "1. List 1\n" +
            "2. List 2\n" +
            "   * Nested list 1\n" +
            "    * Nested list 2\n" +
            "3. List 3\n" +
            "4. List 4",
    )

    val text = richTextState.annotatedString

    ExpandableText(
        richTextState = richTextState,
        text = text,
        showViewRecords = true,
        onViewRecordsClicked = {},
        isExpanded = false,
        modifier = Modifier.fillMaxWidth(),
        maxLines = 3,
    )
}
