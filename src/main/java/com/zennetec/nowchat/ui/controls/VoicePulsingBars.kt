package com.zennetec.nowchat.ui.controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin

@Composable
fun VoicePulsingBars(
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    amplitude: Float = 0f, // 0..1 audio amplitude
    active: Boolean = true,
    micIcon: ImageVector,
    iconTint: Color,
    backgroundColor: Color,
    barColor: Color
) {
    // Inactive state shows only the icon at 60% of the size, with no background or bars.
    if (active) {
        Canvas(modifier = modifier.size(size)) {
            drawRoundRect(
                color = backgroundColor,
                cornerRadius = CornerRadius(8.dp.toPx()),
            )
            drawPulsingBars(amplitude, barColor)
        }
    } else {
        Box(
            modifier = modifier.size(size),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = micIcon,
                contentDescription = null,
                modifier = Modifier.size(size * 0.6f),
                tint = iconTint
            )
        }
    }
}

private fun DrawScope.drawPulsingBars(
    amplitude: Float,
    barsColor: Color
) {
    val barCount = 5
    val barSpacing = size.width * 0.15f // 15% of total width as left offset
    val containerWidth = size.width * 0.7f
    val gap = size.width * 0.05f // 5% gap between bars
    val padding = size.width * 0.025f // 2.5% padding inside container

    // Calculate bar dimensions
    val maxBarHeight = containerWidth * 0.8f // 80% of container width for height
    // Gives 0.09 of the canvas width per bar: (0.7 - 0.05 - 4*0.05) / 5. The last bar's right edge
    // then lands at 0.825, inside the container's right padding.
    val barWidth =
        (containerWidth - 2 * padding - (barCount - 1) * gap) / barCount

    // Each bar is drawn centered on this line, growing equally up and down.
    val startY = (size.height) / 2f // Center bars vertically
    val startX = barSpacing + padding

    // Create pulsing effect based on amplitude
    val amplitudeMultiplier = 1.5f // Max height multiplier
    val normalAmplitude = amplitude.coerceIn(0f, 1f)

    // Wave factor per index is 0.2, about 0.41, 0.5, about 0.41, 0.2, so the bars are symmetric
    // and tallest in the middle.
    repeat(barCount) { index ->
        // Create a wave pattern - center bars are taller
        // Use sine wave for natural curve
        val waveMultiplier = sin(index.toFloat() / (barCount - 1) * PI.toFloat()) * 0.3f + 0.2f

        // Calculate animated height - pulse with amplitude but keep bars visible
        val pulseMultiplier = 0.5f + (normalAmplitude * amplitudeMultiplier)
        // Center bar spans 0.5 to 2.0 of 0.5*maxBarHeight across amplitude 0..1, edge bars 0.1 to
        // 0.4, so the 15% floor keeps quiet edge bars visible and the ceiling stops the center bar
        // from outgrowing the container.
        val animatedHeight = (maxBarHeight * waveMultiplier * pulseMultiplier).coerceIn(
            maxBarHeight * 0.15f, // Minimum height (15% of max)
            maxBarHeight // Maximum height
        )

        // Color intensity based on height
        val normalizedHeight = animatedHeight / maxBarHeight
        // Height here is already at least 15% of max, so opacity spans about 0.745 to 1.0.
        val alpha = 0.7f + (normalizedHeight * 0.3f) // 0.7 to 1.0 opacity
        val barColor = barsColor.copy(
            alpha = alpha.coerceIn(0.7f, 1f)
        )

        // Draw the rounded bar
        drawRoundRect(
            color = barColor,
            topLeft = Offset(
                x = startX + (barWidth + gap) * index,
                y = startY - animatedHeight / 2f
            ),
            size = Size(width = barWidth, height = animatedHeight),
            cornerRadius = CornerRadius(barWidth / 2f)
        )
    }
}
