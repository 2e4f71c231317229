/*
 * Draws a rounded square background with five rounded vertical bars whose heights follow a fixed
 * arch scaled by the clamped amplitude. The composable sizes the canvas, the background step fills
 * it, and the bar step lays out the bars from the canvas width.
 */
package app.voice

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin

/**
 * Renders pulsing bars of 5 vertical bars, with variable heights depending on a 0..1 [amplitude].
 */
@Composable
internal fun VoicePulsingBars(modifier: Modifier = Modifier,
                              size: Dp = 48.dp,
                              amplitude: Float = 0f,
                              backgroundColor: Color,
                              barsColor: Color,
) {
    Canvas(modifier = modifier.size(size)) {

        drawBarsBackground(backgroundColor, amplitude, barsColor, this)
    }
}

private fun drawBarsBackground(backgroundColor: Color, amplitude: Float, barsColor: Color, canvas: DrawScope) {
    val cornerRadiusPx = with(canvas) { 8.dp.toPx() }
    canvas.drawRoundRect(
        color = backgroundColor,
        cornerRadius = CornerRadius(cornerRadiusPx),
    )
    drawPulsingBars(canvas, amplitude, barsColor)
}

private fun drawPulsingBars(
    drawScope: DrawScope,
    amplitude: Float,
    barsColor: Color,
) {
    val sideMargin = drawScope.size.width * 0.15f

    val containerWidth = drawScope.size.width * 0.7f
    val gap = drawScope.size.width * 0.05f
    val horizontalPadding = drawScope.size.width * 0.025f
    val barQuantity = 5

    // With width 100: side margin 15, gap 5 and padding 2.5 give a bar width of (70 - 5 - 20) / 5
    // = 9, and the bars start at 17.5, 31.5, 45.5, 59.5 and 73.5, ending 17.5 from the right edge.
    val barWidth = (containerWidth - (2 * horizontalPadding) - (gap * (barQuantity - 1))) / barQuantity
    // Taken from the width and used as the tallest allowed bar; it is 56 for width 100.
    val minBarHeight = containerWidth * 0.8f
    val cy = (drawScope.size.height / 2f)
    val positionOffset = sideMargin + horizontalPadding

    val amplitudeToUse = amplitude.coerceIn(0f, 1.0f)
    for (i in 0 until barQuantity) {
        // Arch over the five bars: about 0.2, 0.41, 0.5, 0.41, 0.2.
        val waveHeight = (sin(i / (barQuantity - 1).toFloat() * PI.toFloat()) * 0.3f + 0.2f)
        val amplitudeMultiplier = 0.5f + amplitudeToUse * 1.5f
        // Amplitude 0 gives a multiplier of 0.5 and amplitude 1 gives 2. At width 100 the middle
        // bar grows from 14 to 56, while the edge bars go from 5.6, lifted to the 8.4 floor, to
        // 22.4.
        val barHeight = (waveHeight * minBarHeight * amplitudeMultiplier).coerceIn(minBarHeight * 0.15f, minBarHeight)

        // Taller bars are more opaque: 0.745 for an 8.4 bar, 1.0 for a full bar.
        val alpha = 0.7f + ((barHeight / minBarHeight) * 0.3f)
        val alphaValue = alpha.coerceIn(0.7f, 1f)

        drawScope.drawRoundRect(
            color = barsColor.copy(alpha = alphaValue),
            topLeft = Offset(positionOffset + ((barWidth + gap) * i), (cy - (barHeight / 2))),
            size = Size(barWidth, barHeight),
            cornerRadius = CornerRadius(barWidth / 2),
        )
    }
}
