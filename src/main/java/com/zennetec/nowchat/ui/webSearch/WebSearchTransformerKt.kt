/*
 * Renders the web-search session status in Jetpack Compose and names the JVM class for these
 * top-level functions. SessionStateIndicator stacks a full-width divider, an icon and status line,
 * an optional caption about external searches, and bottom spacing. The Divider helper draws the
 * separator on a Canvas. Colors come from the color and colorInt lookups.
 */
@file:JvmName("WebSearchTransformerKt")

package com.zennetec.nowchat.ui.webSearch

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView

// Preview wrapper helper
@Preview(widthDp = 400)
@Composable
private fun Preview() {
    // The preview turns the caption on, so both text lines show at 400dp width.
    SessionStateIndicator("Now Assist has started web search", true)
}

@Composable
internal fun SessionStateIndicator(statusText: String, showExternalSearches: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // The divider sits outside the padded column, so it spans the full width without the 16dp
        // horizontal inset.
        Divider(
            color = color { separatorTertiary },
            modifier = Modifier.fillMaxWidth()
        )

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier.wrapContentSize().padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon gets an empty description, so the status text beside it carries the
                // message.
                Icon(
                    modifier = Modifier.size(16.dp),
                    tint = color { textTertiary },
                    contentDescription = "",
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_web_search
                    )
                )

                Spacer(Modifier.width(8.dp))

                composeTextView(
                    text = statusText,
                    textAppearanceId = R.style.Subhead1,
                    colorInt = colorInt { textTertiary }
                )
            }

            // The caption appears only when the caller passes true. In the transformer pairing,
            // that matches a session-start marker.
            if (showExternalSearches) {
                // Start padding of 24dp equals the 16dp icon plus the 8dp spacer, so the caption
                // lines up under the status text.
                composeTextView(
                    text = stringResource(R.string.snowchat_web_search_session_external_searches_message),
                    textAppearanceId = R.style.Caption1,
                    colorInt = colorInt { textTertiary },
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp)
                )
            }

            Spacer(Modifier.height(8.dp))
        }
    }
}

// Horizontal line drawn along the top edge of the canvas
@Composable
private fun Divider(
    modifier: Modifier,
    color: Color,
    thickness: Dp = 1.dp
) {
    // The caller sets only the width, so the line follows the top edge at y = 0.
    Canvas(modifier) {
        // The Dp thickness is converted to pixels for the current density. The square cap extends
        // each end by half the stroke width.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = thickness.toPx(),
            cap = StrokeCap.Square
        )
    }
}
