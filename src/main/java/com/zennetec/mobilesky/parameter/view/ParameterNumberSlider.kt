/*
 * Replaces the default drawing of a RangeSeekBar with one custom thumb, an optional reference mark
 * and a bar whose form is chosen by sliderModel. Before the library draws, onDraw fixes the left
 * thumb's size. The drawing hooks overridden below then draw one of three things: the library's
 * own bar, colored segments or no bar at all, followed by the mark and the thumb. sliderEnabled
 * and sliderModel are read on every draw. The colors set through setThemeColors stay fixed until
 * it is called again.
 */
package com.zennetec.mobilesky.parameter.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.di.factories.SliderModel
import app.resources2.ThemeAttrs
import app.model.ThemeColors
import app.ui.util.ColorUtils2
import app.ui.util.ViewUtils
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.Utils

/**
 * Only the left thumb is sized and drawn here, so the range bar acts as a single-value slider.
 */
class ParameterNumberSlider(context: Context, attrs: AttributeSet) : RangeSeekBar(context, attrs) {

    /**
     * Selects what the bar shows: Hidden draws no bar, Progress uses the library bar and
     * ColorRanges draws segments. Assigning it does not redraw the view by itself.
     */
    var sliderModel: SliderModel = SliderModel.Hidden
    /**
     * Passed to setEnabled on each progress-bar draw, and it picks the thumb size. setThemeColors
     * reads it only when called, so thumb colors follow a change only after calling that again.
     */
    var sliderEnabled = true

    companion object {}

    /**
     * Thumb radius in pixels. At density 2 this is about 20, which gives thumbSize 40 and
     * thumbSizeInactive 32 (1.6 × 20).
     */
    private val thumbRadius = Utils.dp2px(context, 10f)
    private val thumbSize = 2 * thumbRadius
    private val thumbSizeInactive = (1.6 * thumbRadius).toInt()
    /**
     * These starting colors come from theme resource ids. setThemeColors overwrites all of them.
     */
    private var thumbColor = ContextCompat.getColor(context, ThemeAttrs.thumbColor)
    private var thumbStrokeColor = ContextCompat.getColor(context, ThemeAttrs.strokeColor)
    private var shadowColor = ContextCompat.getColor(context, ThemeAttrs.shadowColor)

    private var markColor = ContextCompat.getColor(context, ThemeAttrs.strokeColor)
    private var labelColor = ContextCompat.getColor(context, ThemeAttrs.labelColor)

    override fun onDraw(canvas: Canvas) {
        // Applied on every draw before super.onDraw, so the left thumb dimensions held by the
        // library equal thumbSize during that draw.
        leftSeekBar.setThumbWidth(thumbSize)
        leftSeekBar.setThumbHeight(thumbSize)
        super.onDraw(canvas)
    }

    override fun onDrawProgressBar(canvas: Canvas?, paint: Paint?) {
        if (canvas != null && paint != null) {
            // The enabled state is applied again on each draw, so a change to sliderEnabled takes
            // effect at the next redraw.
            setEnabled(sliderEnabled)
            when (val model = sliderModel) {
                is SliderModel.VisibleSliderModel -> {
                    when (model) {
                        is SliderModel.VisibleSliderModel.Progress -> {
                            super.onDrawProgressBar(canvas, paint)
                        }
                        is SliderModel.VisibleSliderModel.ColorRanges -> {
                            // Corner radius as a fraction of the bar height
                            val thicknessFraction = 0.45f
                            // Corner radius of the outer segments
                            val rectThickness = (progressBottom - progressTop) * thicknessFraction

                            // Boundaries are fractions of the bar width. With progressWidth 300
                            // and a range from 0.25 to 0.5, the segment spans progressLeft + 75 to
                            // progressLeft + 150.
                            model.subRanges.forEachIndexed { index, range ->
                                val startX = (progressWidth * range.startBoundary)
                                val endX = (progressWidth * range.endBoundary)
                                val left = progressLeft + startX
                                val right = progressLeft + endX

                                val line = RectF(
                                    left,
                                    progressTop.toFloat(),
                                    right,
                                    progressBottom.toFloat()
                                )
                                paint.color = range.color

                                // The first matching branch wins, so with a single range only its
                                // left corners are rounded. With two or more ranges, the first
                                // gets rounded left corners and the last rounded right corners. On
                                // a bar 20 px tall the radius is 9 px.
                                when (index) {
                                    0 -> {
                                        // Top-left and bottom-left rounded
                                        val radii = floatArrayOf(
                                            rectThickness, rectThickness, // top-left
                                            0f, 0f,                        // top-right
                                            0f, 0f,                        // bottom-right
                                            rectThickness, rectThickness   // bottom-left
                                        )
                                        canvas.drawPath(Path().apply { addRoundRect(line, radii, Path.Direction.CW) }, paint)
                                    }
                                    model.subRanges.size - 1 -> {
                                        // Last segment: rounded only on right side
                                        val radii = floatArrayOf(
                                            0f, 0f,                      // top-left
                                            rectThickness, rectThickness, // top-right
                                            rectThickness, rectThickness, // bottom-right
                                            0f, 0f                        // bottom-left
                                        )
                                        canvas.drawPath(Path().apply { addRoundRect(line, radii, Path.Direction.CW) }, paint)
                                    }
                                    else -> {
                                        // Middle segments: no rounding
                                        canvas.drawRect(line, paint)
                                    }
                                }
                            }
                        }
                    }
                }
                SliderModel.Hidden -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Thumb position as a fraction of the value range. With min 0, max 100 and progress 25 it is
     * 0.25.
     */
    private val currPercent: Float
        get() {
            val leftDrawable = leftSeekBar
            return (leftDrawable.progress - minProgress) / (maxProgress - minProgress)
        }

    /**
     * super.onDrawSeekBar is not called, so the library's own thumb drawing is replaced by
     * drawMark and drawThumb. Nothing is drawn while the left thumb is hidden.
     */
    override fun onDrawSeekBar(canvas: Canvas?) {
        val leftDrawable = leftSeekBar
        if (!leftDrawable.isVisible) {
            return
        }
        if (canvas != null) {
            val visibleModel = (sliderModel as? SliderModel.VisibleSliderModel)
            val referencePoint = visibleModel?.referencePoint
            val progressModel = (sliderModel as? SliderModel.VisibleSliderModel.Progress)
            // The mark appears for any visible model that has a reference point, except a Progress
            // model whose numberOfSteps is above zero.
            if (referencePoint != null && (progressModel == null || progressModel.numberOfSteps <= 0)) {
                drawMark(canvas)
            }
            drawThumb(canvas)
        }
    }

    private fun drawMark(canvas: Canvas) {
        (sliderModel as? SliderModel.VisibleSliderModel)?.referencePoint?.let {
            val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            markPaint.style = Paint.Style.FILL
            markPaint.color = markColor

            // 2dp wide rectangle centered on the reference point
            val rectLeft = progressLeft + (it.position * progressWidth) - Utils.dp2px(context, 1.0f)
            val rectRight = progressLeft + (it.position * progressWidth) + Utils.dp2px(context, 1.0f)

            // Calculate vertical offset to center rectangle on progress bar
            val rectTop = (progressTop + progressBottom) / 2 + Utils.dp2px(context, 10.0f)
            val rectBottom = (progressTop + progressBottom) / 2 - Utils.dp2px(context, 10.0f)

            val markRect = RectF(rectLeft, rectTop.toFloat(), rectRight, rectBottom.toFloat())

            // Corner radii here are 10 raw pixels, not dp.
            canvas.drawRoundRect(markRect, 10f, 10f, markPaint)
        }
    }

    /**
     * Draws both shadows, then the fill, then the border, all as ovals with the same bounds, so
     * the border stays on top. save and restore keep the two translations from affecting later
     * drawing.
     */
    private fun drawThumb(canvas: Canvas) {
        // Shift of the thumb along the bar in pixels. At 0.25 of a 300 px bar it moves 75 px.
        val x = currPercent * progressWidth
        canvas.save()

        // Move to the current slide position.
        canvas.translate(x, 0f)
        val offset = ViewUtils.dpToPx(3.5f, getResources())

        // Shift by the bar's left edge minus the thumb radius and a small offset.
        canvas.translate(progressLeft.toFloat() - thumbRadius - offset, 0f)
        val dragPart = Paint(Paint.ANTI_ALIAS_FLAG)
        dragPart.style = Paint.Style.FILL
        dragPart.color = this.thumbColor

        val borderPart = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPart.style = Paint.Style.STROKE
        borderPart.color = this.thumbStrokeColor
        borderPart.strokeWidth = Utils.dp2px(context, 1.0f).toFloat()

        // Two shadows, one offset upwards and one downwards.
        val weirdShadow = Paint(Paint.ANTI_ALIAS_FLAG)
        // The shape paint is transparent, so only the shadow layer shows from this pass and the
        // next.
        weirdShadow.color = Color.TRANSPARENT
        weirdShadow.setShadowLayer(4f, 0f, -2f, this.shadowColor)
        val shadow = Paint(Paint.ANTI_ALIAS_FLAG)
        shadow.color = Color.TRANSPARENT
        shadow.setShadowLayer(4f, 0f, 2f, this.shadowColor)

        // The thumb is smaller when the slider is disabled.
        val dragOvalSize = if (sliderEnabled) thumbSize else thumbSizeInactive

        // Thumb bounds centered on the bar's left edge and vertically centered in the bar.
        val dragRect = Rect()
        // Halving uses integer division, so an odd size loses a pixel. The vertical inset is half
        // the gap between bar height and thumb size, so a 40 px thumb on a 10 px bar extends 15 px
        // above and below it.
        dragRect.set(progressLeft - (dragOvalSize / 2),
                progressTop + ((progressHeight - dragOvalSize) / 2),
                progressLeft + (dragOvalSize / 2),
                progressBottom - ((progressHeight - dragOvalSize) / 2))

        canvas.drawOval(RectF(dragRect), weirdShadow)
        canvas.drawOval(RectF(dragRect), shadow)
        canvas.drawOval(RectF(dragRect), dragPart)
        canvas.drawOval(RectF(dragRect), borderPart)
        canvas.restore()
    }

    /**
     * Steps show only if each gap, after subtracting 4 dp per step, is at least 12 dp wide. At
     * width 600 px, density 2 and 10 steps, (600 - 80) / 10 / 2 = 26 dp, so they show.
     */
    private fun canShowSteps(): Boolean {
        val density = context.resources.displayMetrics.density
        return (width - 4 * steps * density) / steps / density >= 12.0f;
    }

    override fun onDrawSteps(canvas: Canvas?, paint: Paint?) {
        if (!canShowSteps()) {
            // stepsAutoBonding is switched off when the marks cannot fit and on when they are
            // drawn, so it follows whether step marks are visible.
            stepsAutoBonding = false
            return
        }
        if (steps == 0) {
            return
        }
        stepsAutoBonding = true
        val rectF = RectF()
        val stepsDistance = progressWidth / steps
        val stepsHeightOffset = (stepsHeight - progressHeight) / 2f

        // Only interior marks are drawn. With 4 steps, marks sit at 1/4, 2/4 and 3/4 of the width
        // and none at either end.
        for (i in 1 until steps) {
            val left = (progressLeft + i * stepsDistance - stepsWidth / 2f)
            // The indexed assignment calls RectF.set(left, top, right, bottom). The mark extends
            // stepsHeightOffset past the bar on each side, which centers a taller mark on it.
            rectF[left, (progressTop - stepsHeightOffset), left + stepsWidth] =
                    (progressBottom + stepsHeightOffset)

            // A bitmap at index i is used if one exists; otherwise a rounded rectangle in
            // stepsColor is drawn. This loop never uses the bitmap at index 0.
            if (stepsBitmaps.isEmpty() || stepsBitmaps.size <= i) {
                paint?.color = stepsColor
                if (paint != null && canvas != null) {
                    canvas.drawRoundRect(rectF, stepsRadius, stepsRadius, paint)
                }
            } else {
                canvas?.drawBitmap(stepsBitmaps[i], null, rectF, paint)
            }
        }
    }

    /**
     * Colors depend on the enabled state at call time: a disabled thumb gets the disabled color
     * with a background-colored border. The shadow color is applied with alpha 0.2.
     */
    fun setThemeColors(themeColors: ThemeColors) {
        thumbColor = if (sliderEnabled) themeColors.dialogBackgroundColor else themeColors.disabledColor
        thumbStrokeColor = if (sliderEnabled) themeColors.borderColor else themeColors.dialogBackgroundColor
        shadowColor = ColorUtils2.withAlpha(themeColors.shadowColor, 0.2f)
        markColor = themeColors.markerColor
        labelColor = themeColors.labelColor
    }
}
