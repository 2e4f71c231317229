package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView

@Composable
fun NewConversationButton(text: String, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val shape = RoundedCornerShape(8.dp)
        val outlineColor = color { primary }
        // Both container and content use the theme's primary color, read through the color lookup
        // at composition.
        val outlineBorder = ButtonDefaults.outlinedButtonColors(
            containerColor = color { primary },
            contentColor = outlineColor,
        )

        // The button takes the full parent width at a fixed 40dp height with 8dp rounded corners,
        // so its size does not depend on the label length.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            shape = shape,
            colors = outlineBorder,
        ) {
            // The label gets its own text color and the Subhead1 style here, separate from the
            // content color in the button colors above.
            composeTextView(
                text = text,
                textColor = colorInt { textActionable },
                textAppearance = R.style.Subhead1
            )
        }
    }
}

@Preview
@Composable
private fun NewConversationButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Column mirrors the start/top alignment of the real control for the preview.
        NewConversationButton(text = "Start new conversation", onClick = {})
    }
}
