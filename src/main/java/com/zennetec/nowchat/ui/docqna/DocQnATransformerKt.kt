/*
 * Draws the status row shown when a document Q&A session changes state: a full-width separator
 * line, then an icon followed by the given message text. SessionStateIndicator needs only the
 * message string. Colours come from the theme through the color and colorInt helpers, and the
 * preview shows it with a sample message.
 */
package com.zennetec.nowchat.ui.docqna

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView

@Composable
internal fun SessionStateIndicator(messageBody: String) {
    // The column fills the width but wraps its height, so the divider spans the full width while
    // the row below keeps only the space its content needs.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = color { separatorTertiary },
        )
        // The bottom padding is 8dp against 16dp on the other sides, which leaves more space above
        // the icon and text than below them.
        Row(
            modifier =
                Modifier
                    .wrapContentSize()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 8.dp,
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_doc_qna_mode_indicator),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(16.dp),
                tint = color { textPrimary },
            )
            // An 8dp gap keeps the 16dp icon apart from the text, and the row's CenterVertically
            // alignment lines the two up.
            Spacer(modifier = Modifier.width(8.dp))
            // Unlike the icon and divider, which take Compose colours from color, this text view
            // gets its colour as an integer from colorInt and its text style from a style
            // resource.
            composeTextView(
                styleRes = R.style.Subhead2,
                textColor = colorInt { textTertiary },
                msgValue = messageBody,
            )
        }
    }
}

/**
 * Renders the indicator on a background with a fixed sample message in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    SessionStateIndicator("Document Q&A has started")
}
