/*
 * Draws an animated sine wave across the view, with a height that follows the value given to
 * setAmplitude. When mic sizes are set, it also draws a mic rectangle filled from the bottom by
 * the same amplitude. onSizeChanged derives the center and point count and restarts an
 * ObjectAnimator that steps startingPhase; each frame rebuilds the path and invalidates, and
 * onDraw only paints the stored path. The paints are lateinit, so setVoiceInputWaveColor must run
 * before the first draw, and setMicColor too when mic sizes are nonzero.
 */
package com.zennetec.voice.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

class SineVisualizerView(context: Context) : View(context) {
    var totalDataPoints = 0
    var maxWaveHeightPixels = 0
    private var amplitude: Float = 0F

    private lateinit var voiceInputWavePaint: Paint
    private lateinit var micFillPaint: Paint
    private lateinit var micBackgroundPaint: Paint
    private val wavePath = Path()

    var yCenter = 0F
    var xCenter = 0F
    var micWidthDp = 0
    var micHeightDp = 0
    /**
     * Placeholder so that the cancel calls in onSizeChanged and onDetachedFromWindow work before
     * the first real animator exists.
     */
    private var animator: ValueAnimator = ValueAnimator()

    /*
     * Begin animators
     */
    @Keep
    var startingPhase = 0

    private fun createPaint(colorInt: Int, style:Paint.Style = Paint.Style.FILL): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = style
            strokeWidth = 8.0F
            color = colorInt
        }
        return paint
    }

    /**
     * Cycles the wave phase over 5 seconds, repeating indefinitely
     */
    private fun createAnimator(): ObjectAnimator {
        // Given one value, the animator reads the current startingPhase as its start and runs up
        // to totalDataPoints.
        val startPhase = ObjectAnimator.ofInt(this, "startingPhase", totalDataPoints).apply {
            duration = ANIM_TOTAL_DURATION
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()

            addUpdateListener {
                updateWavePath()
                invalidate()
            }
        }
        startPhase.start()
        return startPhase
    }

    /**
     * Rebuilds the path from the current [amplitude] and [startingPhase]
     */
    private fun updateWavePath() {
        if(totalDataPoints == 0){
            return
        }

        wavePath.reset()
        wavePath.moveTo(0F, yCenter)

        val points = WAVE_COUNT
        val dataPoints = totalDataPoints

        /*
         * The length of each "hump"
         */
        val width = dataPoints.toFloat() / points
        // For a 600px view, 60 data points give a hump length of 10 points and an angular
        // frequency of 2π/10 per point.
        val angularFrequency = 2 * PI / width
        var phase = startingPhase

        for (i in 0..dataPoints) {
            // The factor (yCenter - distanceFromCenter) / yCenter tapers the wave toward the
            // sides. With yCenter at 100, a point 50px from center is scaled by 0.5, and beyond
            // 100px the factor turns negative and flips the wave.
            val distanceFromCenter = abs(xCenter - i * DATA_POINT_SPACING_PIXELS)
            wavePath.lineTo(
                i * DATA_POINT_SPACING_PIXELS.toFloat(),
                (yCenter + amplitude * maxWaveHeightPixels * ((yCenter - distanceFromCenter) / yCenter) * sin(phase++ % width * angularFrequency)).toFloat()
            )
        }

        wavePath.moveTo(this.width.toFloat(), yCenter)
        wavePath.close()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(wavePath, voiceInputWavePaint)
        if(micWidthDp != 0 && micHeightDp != 0){
            // Mic height scaled by the configured mic height
            val runningHeight = 120F * micHeightDp / 200
            val bottom = yCenter + micHeightDp / 2
            val right = xCenter +  micWidthDp / 2
            val top = yCenter - runningHeight
            val left = xCenter -  micWidthDp / 2
            canvas.drawRect(left, top, right, bottom, micBackgroundPaint)
            // The fill rises from the bottom by amplitude times the rectangle height, so an
            // amplitude of 0.5 fills half.
            canvas.drawRect(left, bottom - (bottom - top) * amplitude, right, bottom, micFillPaint)
        }
    }

    override fun onSizeChanged(newWidth: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, height, oldWidth, oldHeight)
        yCenter = height / 2F
        xCenter = width / 2F
        totalDataPoints = width / DATA_POINT_SPACING_PIXELS

        // Replacing the animator keeps its end value in step with the new totalDataPoints.
        animator.cancel()
        animator = createAnimator()
        animator.start()

        maxWaveHeightPixels = height / 8
    }

    fun setVoiceInputWaveColor(voiceInputWaveColor: Int) {
        voiceInputWavePaint = createPaint(voiceInputWaveColor, Paint.Style.STROKE)
    }

    fun setMicColor(micColor: Int){
        micFillPaint = createPaint(micColor)
        micBackgroundPaint = createPaint(micColor, Paint.Style.STROKE)
    }

    fun setAmplitude(amp: Float){
        // There is no invalidate here; the new amplitude shows on the next animator frame.
        amplitude = amp
    }

    companion object {
        private const val DATA_POINT_SPACING_PIXELS = 10
        private const val ANIM_TOTAL_DURATION = 5_000L
        private const val WAVE_COUNT = 6
    }
}
