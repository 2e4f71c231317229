package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape of the pointed outline button: rounded corners (8dp) except the top start corner,
 * which stays pointed, like the agent's message bubbles.
 */
class PointedCornerShape : Shape by RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 8.dp,
    bottomEnd = 8.dp,
    bottomStart = 8.dp
)
