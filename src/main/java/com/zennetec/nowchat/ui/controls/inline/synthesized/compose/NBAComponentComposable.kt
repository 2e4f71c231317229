/*
 * Renders a message's citations as rows, each with a type icon and its text, in a padded column.
 * At most three rows show until a centered "view all" link is tapped. The expanded flag starts
 * from ContentExpandedManager for this messageId. Tapping the link sets the local flag and toggles
 * the manager entry. Icon and text taps pass the citation to onClick only when clickable is true.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager
import com.zennetec.nowchat.ui.inlinecitations.CitationIcon
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType
import com.zennetec.nowchat.ui.inlinecitations.inlineCitationLinkColor
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import com.zennetec.nowviews.composeTextView
import app.search.results.CardCitation
import app.search.results.ConversationalCitation
import app.search.results.KnowledgeGraphCitation

internal object NBAComponentComposable {

    /**
     * Taps on a citation's icon or text reach onClick, and those taps are dropped when clickable
     * is false; clickable also picks the link color through inlineCitationLinkColor.
     */
    @Composable
    fun NBAComponent(
        messageId: String,
        citations: List<CardCitation>,
        scrollToBottomBroadcaster: ScrollToBottomBroadcaster,
        contentExpandedManager: ContentExpandedManager,
        clickable: Boolean,
        onClick: (CardCitation) -> Unit,
    ) {
        // The manager is read only when this state is first created, so the shown list starts
        // expanded if the message was expanded before. After that, the local flag is the only
        // thing that controls the list.
        var viewAllClicked by remember {
            mutableStateOf(contentExpandedManager.isExpanded(messageId))
        }
        // This effect runs on first composition and again each time viewAllClicked changes, so the
        // list scrolls to the bottom when first shown and again after it expands.
        LaunchedEffect(viewAllClicked) {
            scrollToBottomBroadcaster.scrollToBottom()
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the first three citations are shown until the list is expanded
            val maxCitationList = if (citations.size > 3 && viewAllClicked.not()) {
                // For example, five citations while collapsed show the first three. Exactly three
                // show all three, with no link.
                citations.take(3)
            } else {
                citations
            }
            maxCitationList.forEach { cit ->
                val citation = cit.citation
                val cardOption = cit.cardOption
                // A citation whose text() is null gets no row and no spacer, but it still counts
                // in citations.size for the cap and the link label. So fewer than three rows can
                // show while the link is visible.
                citation.text()?.let {
                    // Any citation that is neither a knowledge-graph nor a conversational citation
                    // gets the knowledge-base icon.
                    val type = when (citation) {
                        is KnowledgeGraphCitation -> CitationIconType.KNOWLEDGE_GRAPH
                        is ConversationalCitation -> CitationIconType.CONVERSATIONAL
                        else -> CitationIconType.KNOWLEDGE_BASE
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        CitationIcon(
                            citationIconType = type,
                            modifier = Modifier.width(20.dp),
                            iconColor = inlineCitationLinkColor(
                                clickable,
                            ),
                            onClick = {
                                if (clickable) {
                                    // The icon and the text both send a CardCitation built from
                                    // the same citation and card option.
                                    onClick(CardCitation(citation, cardOption))
                                }
                            },
                        )
                        composeTextView(
                            text = citation.text(),
                            onClick = { view ->
                                if (clickable) {
                                    onClick(CardCitation(citation, cardOption))
                                }
                            },
                            linkTextColor = inlineCitationLinkColor(
                                clickable,
                            ).toArgb(),
                            styleId = R.style.Body,
                        )
                    }
                    // The spacer follows only rows that were drawn, so skipped citations leave no
                    // gap.
                    Spacer(
                        modifier = Modifier.height(8.dp),
                    )
                }
            }
            // The link shows only while collapsed. Its click sets the flag to true, which hides
            // the link, so the list cannot collapse again from here. The label formats the total
            // count, for example 5 when five citations exist.
            if (viewAllClicked.not() && citations.size > 3) {
                composeTextView(
                    text = stringResource(R.string.snowchat_view_all, citations.size),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            onClick = {
                                viewAllClicked = viewAllClicked.not()
                                contentExpandedManager.toggleExpanded(messageId)
                            },
                        ),
                    styleId = R.style.Body,
                    linkTextColor = colorInt { primary },
                )
            }
        }
    }
}
