/*
 * Renders a response card with a gradient accent bar and an icon-and-caption header, then the
 * response body with inline citations, an optional follow-up prompt and a thumbs up/down feedback
 * row. SynthesizedResponseCard supplies the frame and places whatever content the caller passes
 * under the caption. SynthesizedResponseContainer turns the citation map into cards, sends link
 * taps either to the URL callback or to the matching citation, and keeps the selected thumb in
 * remembered state. Feedback takes two steps: the handler receives the vote and returns a
 * function, which is then called with a callback that can clear the selection.
 */
package app.di2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.search.results.Citation
import app.search.results.CardCitation as CitationCard
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.inlinecitations.CitationIcon
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.inlinecitations.TextType
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.utilities.compose.Link
import logging.Logger
import app.theme.LocalTextStyle as textStyleLocal
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R as MobileskyR
import com.zennetec.nowchat.R as NowChatR

@Composable
fun SynthesizedResponseCard(content: @Composable () -> Unit) {
    // Only the right-hand corners are rounded, so the left edge stays square where the accent bar
    // sits.
    val shape = RoundedCornerShape(topStart = 0.dp, topEnd = 4.dp, bottomEnd = 4.dp, bottomStart = 0.dp)
    Card(
        modifier = Modifier.padding(16.dp),
        shape = shape,
        backgroundColor = color { backgroundPrimary },
        elevation = 4.dp,
    ) {
        // The IntrinsicSize.Min height makes the row as tall as its content column. Without it,
        // the accent bar's fillMaxHeight would have no bounded height to match.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            // Gradient accent bar on the leading edge of the card
            Box(
                modifier = Modifier
                    .width(6.dp)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            0f to color { primary },
                            0.3f to color { alertInfoTwo },
                        ),
                        alpha = 0.8f,
                    )
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            ) {
                Row {
                    Icon(
                        imageVector = ImageVector.vectorResource(NowChatR.drawable.ic_ai_sparkle),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = color { primary },
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = stringResource(LangR.string.common_lanvito_ai_warning),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = textStyleLocal.current.captionOne,
                    )
                }
                // The caller's content is drawn below the header row, inside the same padded
                // column.
                content()
            }
        }
    }
}

@Composable
fun SynthesizedResponseContainer(
    content: String,
    citationMap: Map<Int, Citation>,
    kgList: List<KGItem>,
    onViewRecordsClicked: () -> Unit,
    onCitationClick: (Citation) -> Unit,
    onUrlClick: (String) -> Unit,
    onFollowUpClicked: (() -> Unit)?,
    onFeedbackClick: (Boolean) -> ((Boolean) -> Unit) -> Unit,
    showWarningIcon: Boolean,
    onContentExpandedChange: (Boolean) -> Unit,
    isStreaming: Boolean = false,
) {
    // A null value means no thumb is selected, true means thumbs up and false means thumbs down.
    // The value is remembered only while this container stays in the composition.
    var feedbackState by remember { mutableStateOf<Boolean?>(null) }
    // Handed to the feedback handler; a true value clears the selected thumb
    val onFeedbackResult: (Boolean) -> Unit = { resetFeedback ->
        if (resetFeedback) {
            feedbackState = null
        }
    }
    // The cards are rebuilt only when citationMap changes. They follow the iteration order of the
    // map's values.
    val citationCards = remember(citationMap) {
        citationMap.values.map { CitationCard(it) }
    }

    // The content is rendered as markdown with citations enabled. Link taps are split by Link
    // subtype, and any other subtype is only logged.
    ResponseWithInlineCitation(
        content,
        TextType.MARKDOWN,
        citationCards,
        isStreaming,
        true,
        showWarningIcon,
        onCheckedChange = onContentExpandedChange,
        onLinkClick = { link: Link ->
            when (link) {
                is Link.Url -> onUrlClick(link.url)
                is Link.Citation -> {
                    // The annotation text is read as a citation number. For example, "3" selects
                    // the first card whose citation number is 3, so duplicate numbers resolve to
                    // the earliest card. Text that is not a number gives null, so the lookup finds
                    // no card and the miss is logged.
                    val number = link.annotationText.toIntOrNull()
                    val card = citationCards.firstOrNull { it.citation.number == number }
                    if (card != null) {
                        onCitationClick(card.citation)
                    } else {
                        Logger.instance.d("Citation with number " + link.annotationText + " not found.")
                    }
                }
                else -> Logger.instance.d("Unexpected link type: " + link.javaClass.simpleName)
            }
        },
        onCitationClick = { card: CitationCard -> onCitationClick(card.citation) },
        onViewRecordsClicked = onViewRecordsClicked,
        kgList = kgList,
        isCitationsEnabled = true,
    )

    // The follow-up row appears only when a callback is supplied. Both the icon and the text call
    // it.
    if (onFollowUpClicked != null) {
        Row(modifier = Modifier.padding(top = 8.dp)) {
            CitationIcon(
                CitationIconType.CONVERSATIONAL,
                Modifier.size(20.dp),
                onClick = { onFollowUpClicked?.invoke() },
            )
            Text(
                text = stringResource(LangR.string.common_lanvito_ask_follow_up),
                style = textStyleLocal.current.body,
                color = color { linkPrimary },
                modifier = Modifier
                    .clickable { onFollowUpClicked() }
                    .align(Alignment.CenterVertically),
            )
        }
    }

    // The feedback row is always shown, whether or not the response is still streaming.
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Image(
            painter = if (feedbackState == true) {
                painterResource(NowChatR.drawable.snowchat_ic_thumbs_up_solid)
            } else {
                painterResource(NowChatR.drawable.snowchat_ic_thumbs_up)
            },
            contentDescription = stringResource(MobileskyR.string.search_feedback_positive_content_description),
            colorFilter = ColorFilter.tint(color { textTertiary }),
            modifier = Modifier
                .clickable {
                    // The state is set before the handler runs, so the solid icon shows at once.
                    // If the handler later passes true to onFeedbackResult, the state returns to
                    // null and the outline icon comes back. Tapping the same thumb again keeps it
                    // selected and calls the handler again.
                    feedbackState = true
                    // The handler is called with the vote, and the function it returns is called
                    // with the reset callback.
                    onFeedbackClick(true)(onFeedbackResult)
                }
                .padding(12.dp)
                .size(20.dp),
        )
        Image(
            painter = if (feedbackState == false) {
                painterResource(NowChatR.drawable.snowchat_ic_thumbs_down_solid)
            } else {
                painterResource(NowChatR.drawable.snowchat_ic_thumbs_down)
            },
            contentDescription = stringResource(MobileskyR.string.parameter_screen_feedback_negative_content_description),
            colorFilter = ColorFilter.tint(color { textTertiary }),
            modifier = Modifier
                .clickable {
                    // Choosing thumbs down replaces any thumbs-up selection, because both buttons
                    // write the same state.
                    feedbackState = false
                    // This uses the same two-step handoff as thumbs up. A true reset value clears
                    // the selection, and false leaves it as it is.
                    onFeedbackClick(false)(onFeedbackResult)
                }
                .padding(12.dp)
                .size(20.dp),
        )
    }
}
