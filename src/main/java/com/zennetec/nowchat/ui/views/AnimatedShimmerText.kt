/*
 * Draws text with a faded band that sweeps left to right in an endless loop, or plain text when
 * shimmering is off. The colour is resolved once. It is then used either as the plain text colour
 * or as both ends of a gradient brush, whose middle is the same colour at 30% alpha.
 */
package com.zennetec.nowchat.ui.views

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * [text] with a light band sweeping across it while [isShimmering]; [baseColor] (or [color]) is
 * the colour of the text.
 */
@Composable
fun AnimatedShimmerText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    baseColor: Color = Color.Unspecified,
    color: Color = baseColor,
    isShimmering: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // An explicit color wins, then the style's colour, then the surrounding content colour.
    val textColor = if (color != Color.Unspecified) color else if (style.color != Color.Unspecified) style.color else LocalContentColor.current
    if (!isShimmering) {
        Text(text = text, modifier = modifier, style = style, color = textColor, overflow = overflow, maxLines = maxLines)
        return
    }
    // Progress runs from -1 to 2 over 1.5 s and then restarts, so the 200-px band moves from
    // starting at x = -400 to starting at x = 800. At 0.5, for example, it spans 200 to 400.
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    val brush = Brush.linearGradient(
        colors = listOf(textColor, textColor.copy(alpha = 0.3f), textColor),
        start = Offset(progress * 400f, 0f),
        end = Offset(progress * 400f + 200f, 0f),
    )
    Text(text = text, modifier = modifier, style = style.copy(brush = brush), overflow = overflow, maxLines = maxLines)
}
