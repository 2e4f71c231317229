/*
 * Draws a clickable citation icon whose drawable is chosen from a CitationIconType and tinted with
 * one color. CitationIcon gets the resource id from citationIconResource, loads it with
 * painterResource and adds click handling and an accessibility label through its modifier chain.
 */
package com.zennetec.nowchat.ui.inlinecitations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R

@Composable
internal fun CitationIcon(
    citationIconType: CitationIconType,
    modifier: Modifier = Modifier,
    iconDescription: String = "",
    iconColor: Color = inlineCitationLinkColor(),
    onClick: () -> Unit,
) {
    // The Image's own contentDescription is null, and the label comes from the semantics modifier
    // instead; with the default iconDescription the label is an empty string. The tint replaces
    // the drawable's colors with iconColor. Because padding comes before clickable, the 4 dp at
    // each side is outside the click area.
    Image(
        painter = painterResource(id = citationIconResource(citationIconType)),
        contentDescription = null,
        modifier =
            modifier.aspectRatio(1f)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 4.dp, end = 4.dp)
                .clickable { onClick() }
                .semantics { contentDescription = iconDescription },
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(iconColor),
    )
}

@DrawableRes
private fun citationIconResource(citationIconType: CitationIconType): Int =
    when (citationIconType) {
        CitationIconType.CONVERSATIONAL -> R.drawable.ic_chat
        CitationIconType.KNOWLEDGE_GRAPH -> R.drawable.ic_clipboard
        CitationIconType.KNOWLEDGE_BASE -> R.drawable.ic_pencil_page
        CitationIconType.VIEW_ORG_CHART -> R.drawable.ic_tree
        CitationIconType.VIEW_PROFILE -> R.drawable.ic_user
    }
