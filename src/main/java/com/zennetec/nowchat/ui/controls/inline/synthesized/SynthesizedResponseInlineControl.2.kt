package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.chatsources.SourceItem
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.CardSheetCitationHandler
import com.zennetec.nowchat.ui.images.arrowRight
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.compose.Link
import com.zennetec.nowviews.composeTextView
import app.search.results.CardCitation
import kotlinx.coroutines.delay

@Composable
private fun CopyIcon(
    onClick: () -> Unit = {},
) {
    // Drives the solid icon as brief feedback that the copy happened.
    var isClicked by remember { mutableStateOf(false) }

    // Reset the clicked state after a short delay
    LaunchedEffect(isClicked) {
        if (isClicked) {
            delay(1000)
            isClicked = false
        }
    }

    val copyIcon = if (isClicked) {
        painterResource(id = R.drawable.ic_copy_solid)
    } else {
        painterResource(id = R.drawable.ic_copy)
    }

    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = copyIcon,
            contentDescription = "Copy response".toString(),
            modifier = Modifier
                .clickable(onClick = {
                    isClicked = true
                    // Trigger the copy action supplied by the caller
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { it.textTertiary })
        )
    }
}

@Composable
private fun IconSearchResultRow(
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_list_search),
            contentDescription = stringResource(R.string.snowchat_synthesized_result_search_results_nass).toString(),
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { it.textTertiary })
        )
    }
}

@Composable
private fun SynthesizedSearchResultsRow(
    onClick: () -> Unit = {}
) {
    // One string serves as both the visible label and the accessibility description.
    val description = stringResource(R.string.snowchat_synthesized_search_results)

    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = description
            }
            .testTag("Synthesized Search Results Row Container"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        composeTextView(
            text = description,
            textColor = colorInt { it.textTertiary },
            textAppearance = R.style.Body
        )
        Image(
            painter = arrowRight(color { it.textTertiary }),
            contentDescription = null,
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterEnd
        )
    }
}

@Composable
private fun SynthesizedSourcesRow(
    list: List<CardCitation> = emptyList(),
    launcher: LinkLauncher,
    handler: UIInteractionHandler,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // Sources are rebuilt only when the citation list changes, not on every recomposition. Each
    // keeps its CardCitation so a tap can be routed back to the citation it came from.
    val sources = remember(list) { list.map { SourceItem(it.cardOption.title, "", it) } }
    // With no citations the whole row is skipped, so an empty list shows no "Sources" entry and no
    // sheet state is created.
    if (sources.isNotEmpty()) {
        // Not keyed on list, so the sheet stays open or closed across recompositions even when the
        // citation list changes.
        val isCardSheetOpen = remember { mutableStateOf(false) }
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        )
        // The sheet and its citation handler are composed only while the sheet is open; closing it
        // drops them from composition, so clickedCitation starts again at null on each opening.
        if (isCardSheetOpen.value) {
            // Shared between the sheet content and CardSheetCitation: the content writes the
            // tapped citation here and the handler reacts to it, so both must receive this same
            // state object.
            val clickedCitation = remember { mutableStateOf<CardCitation?>(null) }

            CardSheetCitationHandler.CardSheetCitation(
                clickedCitation = clickedCitation,
                launcher = launcher,
                handler = handler,
                configurationHandlerEnabled = enabled,
                widgetHandlerEnabled = highlighted
            )

            ModalBottomSheet(
                onDismissRequest = { isCardSheetOpen.value = false },
                modifier = Modifier
                    .fillMaxHeight(),
                sheetState = bottomSheetState,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                containerColor = color { it.backgroundPrimary },
                contentColor = color { it.backgroundPrimary },
                dragHandle = { BottomSheetDefaults.DragHandle() },
                content = {
                    SynthesizedSourcesSheetContent(
                        sources = sources,
                        launcher = launcher,
                        context = context,
                        isCardSheetOpen = isCardSheetOpen,
                        clickedCitation = clickedCitation
                    )
                }
            )
        }
        // Counts the mapped sources, which has the same size as list because map keeps one item
        // per citation.
        val sourcesCount = sources.size
        // The accessibility label joins the heading and the count, e.g. "Sources: 3" for three
        // citations, since the merged semantics hide the separate text views.
        val contentDescription = "${stringResource(R.string.snowchat_synthesized_result_sources)}: $sourcesCount"
        Row(
            modifier = Modifier
                .clickable(
                    onClick = {
                        onClick()
                        isCardSheetOpen.value = true
                    },
                )
                .padding(16.dp)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                    this.contentDescription = contentDescription
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            composeTextView(
                text = stringResource(R.string.snowchat_synthesized_result_sources),
                textColor = colorInt { it.textTertiary },
                textAppearance = R.style.Body
            )

            // The spacer takes all free width, pushing the count and arrow to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Display the count of sources
            composeTextView(
                text = sourcesCount.toString(),
                modifier = Modifier.padding(start = 8.dp),
                textColor = colorInt { it.textTertiary },
                textAppearance = R.style.Headline
            )

            Image(
                painter = arrowRight(color { it.navigation }),
                contentDescription = null,
                alignment = Alignment.CenterEnd
            )
        }
    }
}

@Composable
private fun SynthesizedTextComponent(
    component: SynthesizedResponseUiComponent.Text,
    model: SynthesizedResponseViewModel,
    longClickMenuManager: LongClickMenuManager,
    contentExpandedManager: ContentExpandedManager,
    onCitationClick: (CardCitation) -> Unit,
    onLinkClick: (Link) -> Unit,
    onClick: () -> Unit,
    kgItems: List<KGItem>,
    useOverlays: Boolean
) {
    val context = LocalContext.current

    // Citations are only resolved inline when the model says citations are enabled; otherwise they
    // are passed but not turned into links.
    ResponseWithInlineCitation(
        message = component.text,
        messageType = component.textType,
        inlineCitations = model.citations,
        kgItems = kgItems,
        describeNASS = model.nassStyling,
        isContentExpanded = contentExpandedManager.isExpanded(model.id.messageId),
        toggleContentExpanded = { isExpanded ->
            model.id.messageId?.let { contentExpandedManager.toggleExpanded(it) }
        },
        onLongClicked = { longClickMenuManager.onLongClicked(context, model, readOnly = false) },
        onTagClicked = onLinkClick,
        onCitationClicked = onCitationClick,
        onFullScreen = onClick,
        enabled = useOverlays,
        resolveInlineCitations = model.isCitationsEnabled(),
    )
}

@Composable
private fun ThumbsDownIcon(
    feedback: FeedbackType,
    onClick: () -> Unit = {}// Callback function to handle thumbs-down icon click
) {
    // Only a Rejected feedback shows the solid icon; any other value, including Accepted, shows
    // the outline.
    val iconResourceId = if (feedback == FeedbackType.Rejected) {
        R.drawable.snowchat_ic_thumbs_down_solid
    } else {
        R.drawable.snowchat_ic_thumbs_down
    }
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconResourceId),
            contentDescription = stringResource(id = R.string.snowchat_menu_thumbs_down).toString(),
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { it.textTertiary })
        )
    }
}

@Composable
private fun ThumbsUpIcon(
    feedback: FeedbackType,
    onClick: () -> Unit = {}// Callback function to handle thumbs-up icon click
) {
    // Only an Accepted feedback shows the solid icon; any other value shows the outline.
    val iconResourceId = if (feedback == FeedbackType.Accepted) {
        R.drawable.snowchat_ic_thumbs_up_solid
    } else {
        R.drawable.snowchat_ic_thumbs_up
    }
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconResourceId),
            contentDescription = stringResource(id = R.string.snowchat_menu_thumbs_up).toString(),
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { it.textTertiary })
        )
    }
}
