/*
 * Shows a centered illustration and a bold no-results message, optionally followed by a search
 * hint and an outlined button whose tap goes to the caller. The two flags are independent, so
 * either extra can appear alone. Text styles come from NowChatComposeTheme.textStyle and colors
 * from the color helper.
 */
package com.zennetec.nowchat.ui.topicpicker.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.resources.StringIds

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.NowChatComposeTheme
import com.zennetec.nowchat.ui.bodyStyle
import com.zennetec.nowchat.ui.captionStyle
import com.zennetec.nowchat.ui.color

/**
 * Composable for the empty state of the topic picker.
 *
 * @param showButton Whether to show the option to manipulate category selection
 * @param showHint Whether to show the hint to adjust the search
 * @param onClick Action taken when tapping the button
 */

@Composable
fun EmptyState(showButton: Boolean, showHint: Boolean, onClick: () -> Unit = {}) {
    // The full-width Box centers the fixed 200dp column, so on wide screens the content sits in
    // the middle rather than at the start edge.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(200.dp).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the image as decorative; the message below carries
            // the meaning.
            Image(
                painterResource(R.drawable.ic_topic_empty_state),
                null,
            )
            // Reuses the body style and only bumps the weight to bold.
            Text(
                text = stringResource(StringIds.noMatchingResults),
                modifier = Modifier.padding(top = 32.dp),
                style = NowChatComposeTheme.textStyle.current.bodyStyle.copy(fontWeight = FontWeight.Bold),
            )
            // Centered because the hint can wrap within the 200dp column.
            if (showHint) Text(
                text = stringResource(R.string.snowchat_topic_picker_adjust_search),
                modifier = Modifier.padding(top = 6.dp),
                textAlign = TextAlign.Center,
                style = NowChatComposeTheme.textStyle.current.captionStyle,
            )
            // onClick defaults to an empty lambda, so showing the button without passing a handler
            // gives a button that does nothing.
            if (showButton) {
                // Copying the outlined defaults replaces only the container color and keeps the
                // other default colors.
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.padding(top = 22.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, color { primary }),
                    colors = ButtonDefaults.outlinedButtonColors().copy(
                        containerColor = color { backgroundPrimary },
                    ),
                ) {
                    // The label uses the same primary color as the border.
                    Text(
                        text = stringResource(R.string.snowchat_topic_picker_clear_categories),
                        color = color { primary },
                        style = NowChatComposeTheme.textStyle.current.bodyStyle,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewEmptyState() {
    Box(modifier = Modifier.width(600.dp), contentAlignment = Alignment.TopStart) {
        // Both flags are true so the preview shows every optional element, and the top-start box
        // shows that the inner Box still centers the column.
        EmptyState(true, true)
    }
}
