/*
 * Shows the sources list inside a full-size sheet column and decides what a tapped source does. It
 * only writes to the two MutableState values passed in. Dismissal sets the visibility flag to
 * false. A tap either launches the source's link or stores its citation for a card sheet. Anything
 * observing those states reacts to the change.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.results.CardCitation
import app.search.results.InfoCitation
import com.zennetec.nowchat.ui.chatsources.SourceItem
import com.zennetec.nowchat.ui.chatsources.SourcesSheet
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.utilities.LinkLauncher

/**
 * The caller owns showBottomSheet and cardSheetState, and any composable reading them recomposes
 * when a source is tapped or the sheet is dismissed.
 */
@Composable
internal fun SynthesizedSourcesSheetContent(
    sourceItems: List<SourceItem>,
    linkLauncher: LinkLauncher,
    context: Context,
    showBottomSheet: MutableState<Boolean>,
    cardSheetState: MutableState<CardCitation?>
) {
    // Padding comes after background and fillMaxSize, so the background spans the full width while
    // the list is inset 16dp on each side.
    Column(
        modifier = Modifier
            .background(color { backgroundPrimary })
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SourcesSheet(
            sources = sourceItems,
            onDismiss = { showBottomSheet.value = false },
            onSourceItemClicked = { sourceItem ->
                // Info citations with a link open it directly; others show the card sheet
                val link = (sourceItem.citation.baseCitation() as? InfoCitation)?.url
                if (link != null) {
                    // The launch uses whatever Context the caller passed in, and this branch
                    // leaves the bottom sheet open.
                    linkLauncher.launch(context, link)
                } else {
                    // This stores the source's full citation rather than its baseCitation. It does
                    // not change showBottomSheet.
                    cardSheetState.value = sourceItem.citation
                }
            }
        )
    }
}
