package com.zennetec.nowchat.ui.topicpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.ui.color

/**
 * Both actions default to no-ops so the preview can render the footer without callbacks.
 */
@Composable
private fun FooterButtons(
    secondaryAction: () -> Unit = {},
    primaryAction: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons take weight 1f, so they split the row width equally after the 8dp spacer
        // and the 16dp side padding.
        OutlinedButton(
            onClick = secondaryAction,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.outlinedButtonColors()
                    .copy(containerColor = color { backgroundPrimary }),
            border = BorderStroke(1.dp, color { primary })
        ) {
            Text(
                text = "Secondary action"
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Button(
            onClick = primaryAction,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors()
                    .copy(containerColor = color { primary })
        ) {
            Text(
                text = "Primary action"
            )
        }
    }
}

@Preview
@Composable
private fun PreviewFooterButtons() {
    FooterButtons()
}
