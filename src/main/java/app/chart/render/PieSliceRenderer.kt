/*
 * Draws each pie slice as a closed Path on the renderer's bitmap canvas, replacing the library's
 * slice drawing. For every entry it turns the pixel slice spacing into degrees at the outer and
 * inner radius. It then traces the outer arc, adds rounded caps when the hole and rounded slices
 * are enabled, and returns along the hole's arc or to a point toward the centre. Slices are laid
 * out one after another from the chart's rotation angle by accumulating angleOffset. While a
 * single segment is highlighted, the other slices are drawn with reduced alpha.
 */
package app.chart.render

import com.github.mikephil.charting.utils.Utils
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class PieSliceRenderer(
    chart: PieChart?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Reset and reused for every slice, so one Path and one RectF serve the whole loop.
     */
    private val mPathBuffer = Path()
    private val mInnerRectBuffer = RectF()

    // Draws the slices without values; while a segment is highlighted the other slices are dimmed
    override fun drawDataSet(c: Canvas?, dataSet: IPieDataSet?) {
        // Null unless exactly one highlight exists, so with several highlights no slice is dimmed.
        val highlightedSegment = mChart.highlighted?.singleOrNull()
        val angle = mChart.rotationAngle
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val circleBox = mChart.circleBox

        // A null data set throws here.
        val entryCount = dataSet!!.entryCount
        val drawAngles = mChart.drawAngles
        val centerCircleBox = mChart.centerCircleBox
        val radius = mChart.radius
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        // holeRadius is a percentage of the radius. A radius of 200 with holeRadius 50 gives an
        // inner edge at 100 pixels, and without a drawn inner arc the slices run to the centre.
        val rShift = if (drawInnerArc) mChart.holeRadius / 100f * radius else 0f
        // Half the ring thickness: (200 - 100) / 2 = 50. It is the radius of the small circles
        // that form rounded caps.
        val shortestArcRadius = (radius - mChart.holeRadius * radius / 100f) / 2f
        val drawArcCircleBox = RectF()
        val drawRoundedSlices = (drawInnerArc && mChart.isDrawRoundedSlicesEnabled)
        val entryCountWithValues =
            (0 until entryCount).count { abs(dataSet.getEntryForIndex(it).y) > Utils.FLOAT_EPSILON }
        // With one or no visible slice there is no neighbour to separate, so no spacing is
        // applied.
        val minSliceSpace = if (entryCountWithValues <= 1) 0f else getSliceSpace(dataSet)
        var angleOffset = 0f
        for (index in 0 until entryCount) {
            val drawAngle = drawAngles[index]
            val entry = dataSet.getEntryForIndex(index) as PieEntry? ?: continue
            val epsilon = Utils.FLOAT_EPSILON
            // Skip values too close to zero and highlighted slices drawn elsewhere
            if (abs(entry.getY()) <= epsilon || mChart.needsHighlight(index) && !drawRoundedSlices) {
                angleOffset += drawAngle * phaseX
                continue
            }

            // Spacing geometry is only applied to slices of at most 180 degrees.
            val accountForSliceSpacing = minSliceSpace > 0f && drawAngle <= 180f
            // Setting the colour also resets alpha from that colour, so the dimming below does not
            // carry over to the next slice.
            mRenderPaint.color = dataSet.getColor(index)
            if (highlightedSegment != null && !mChart.needsHighlight(index)) {
                // Dim slices that are not highlighted
                mRenderPaint.alpha = 50
            }

            // Calculate sliceSpace in outer radius
            val sliceSpaceOffset =
                if (entryCountWithValues == 1) 0f else minSliceSpace / (radius * 0.017453292f)
            // Shifting the start by half the gap leaves the other half at the end, so neighbouring
            // slices share the gap evenly.
            val arcStartPointWithSliceSpaceOffset = angle + (angleOffset + sliceSpaceOffset / 2f) * phaseY
            // A slice narrower than the gap is clamped to zero sweep instead of a negative one.
            val angleWithSpace = ((drawAngle - sliceSpaceOffset) * phaseY).let { if (it < 0f) 0f else it }
            mPathBuffer.reset()
            if (drawRoundedSlices) {
                // The cap circle is centred midway through the ring at the slice's start angle.
                // With a radius of 200 and a cap radius of 50, its centre lies 150 pixels from the
                // chart centre.
                val roundedArcRadius = radius - shortestArcRadius
                val startAngleRad = (arcStartPointWithSliceSpaceOffset * 0.017453292f).toDouble()
                val x: Float =
                    centerCircleBox.x + cos(startAngleRad).toFloat() * roundedArcRadius
                val y: Float =
                    centerCircleBox.y + roundedArcRadius * sin(startAngleRad).toFloat()
                drawArcCircleBox[x - shortestArcRadius, y - shortestArcRadius, x + shortestArcRadius] = y + shortestArcRadius
            }
            // This outer start point feeds the library's calculation of the inner radius at which
            // spaced slice edges meet.
            val arcStartAngleRad = (arcStartPointWithSliceSpaceOffset * 0.017453292f).toDouble()
            val x =
                cos(arcStartAngleRad).toFloat() * radius + centerCircleBox.x
            val y =
                centerCircleBox.y + sin(arcStartAngleRad).toFloat() * radius
            // A sweep of a whole 360 degrees is added as a full circle.
            if (angleWithSpace >= 360f && angleWithSpace % 360f <= epsilon) {
                // Prevent 360° angle from not showing
                mPathBuffer.addCircle(centerCircleBox.x, centerCircleBox.y, radius, Path.Direction.CW)
            } else {
                if (drawRoundedSlices) {
                    // The half turn around the cap circle is drawn before the outer arc, so the
                    // outer arc continues from the cap.
                    mPathBuffer.arcTo(
                        drawArcCircleBox,
                        arcStartPointWithSliceSpaceOffset + 180,
                        -180f
                    ) // Rounded start of the slice
                }
                mPathBuffer.arcTo(
                    circleBox,
                    arcStartPointWithSliceSpaceOffset,
                    angleWithSpace
                ) // Outer arc of the slice
            }
            // The inner square is filled even when no inner arc is drawn; it is only read in the
            // hole branch.
            mInnerRectBuffer[centerCircleBox.x - rShift, centerCircleBox.y - rShift, centerCircleBox.x + rShift] =
                centerCircleBox.y + rShift
            // The inner edge is traced only when the hole is drawn and there is either a hole
            // radius or spacing to account for.
            if (drawInnerArc && (rShift > 0f || accountForSliceSpacing)) {
                val innerRadius = if (accountForSliceSpacing) {
                    var minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                        centerCircleBox,
                        radius,
                        drawAngle * phaseY,
                        x,
                        y,
                        arcStartPointWithSliceSpaceOffset,
                        angleWithSpace
                    )
                    if (minSpacedRadius < 0f) {
                        minSpacedRadius = -minSpacedRadius
                    }
                    // The result is made positive and never smaller than the hole radius, so
                    // spacing can push the inner edge outward but never into the hole.
                    max(rShift, minSpacedRadius)
                } else {
                    rShift
                }
                // Calculate sliceSpace in inner radius
                val innerSliceSpaceOffset =
                    if (entryCountWithValues != 1 && innerRadius != 0f) minSliceSpace / (innerRadius * 0.017453292f) else 0f
                val newStartAngle = angle + (angleOffset + innerSliceSpaceOffset / 2f) * phaseY
                val sweepAngleWithSpace = ((drawAngle - innerSliceSpaceOffset) * phaseY).let { if (it < 0f) 0f else it }
                val newEndAngle = newStartAngle + sweepAngleWithSpace
                // The inner circle runs counter-clockwise against the clockwise outer circle, so
                // under the default winding fill the hole stays empty.
                if (angleWithSpace >= 360f && angleWithSpace % 360f <= epsilon) {
                    // Prevent 360° angle from not showing
                    mPathBuffer.addCircle(
                        centerCircleBox.x,
                        centerCircleBox.y,
                        innerRadius,
                        Path.Direction.CCW
                    )
                } else {
                    // The end cap is placed on the same mid-ring circle as the start cap, at the
                    // end angle computed for the inner radius.
                    if (drawRoundedSlices) {
                        val endAngleRad = (newEndAngle * 0.017453292f).toDouble()
                        val roundedArcRadius = radius - shortestArcRadius
                        val x: Float =
                            centerCircleBox.x + roundedArcRadius * cos(endAngleRad).toFloat()
                        val y: Float =
                            centerCircleBox.y + sin(endAngleRad).toFloat() * roundedArcRadius
                        drawArcCircleBox[x - shortestArcRadius, y - shortestArcRadius, x + shortestArcRadius] = y + shortestArcRadius
                        mPathBuffer.arcTo(
                            drawArcCircleBox,
                            newEndAngle,
                            180f
                        ) // Rounded end of the slice
                    } else {
                        val endAngleRad = (newEndAngle * 0.017453292f).toDouble()
                        mPathBuffer.lineTo(
                            centerCircleBox.x + cos(endAngleRad).toFloat() * innerRadius,
                            centerCircleBox.y + innerRadius * sin(endAngleRad).toFloat()
                        )
                    }
                    // The negative sweep traces the hole's arc from the end angle back to the
                    // slice's inner start, so the path closes into a ring segment.
                    mPathBuffer.arcTo(
                        mInnerRectBuffer,
                        newEndAngle,
                        -sweepAngleWithSpace
                    ) // Inner arc back to the start of the slice
                }
            } else if (angleWithSpace % 360f > epsilon) {
                if (accountForSliceSpacing) {
                    val minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                        centerCircleBox,
                        radius,
                        drawAngle * phaseY,
                        x,
                        y,
                        arcStartPointWithSliceSpaceOffset,
                        angleWithSpace
                    )
                    // The inner point lies on the slice's bisector at the spaced radius, so both
                    // straight edges keep the spacing toward the centre.
                    val middleAngleRad =
                        ((arcStartPointWithSliceSpaceOffset + angleWithSpace / 2f) * 0.017453292f).toDouble()
                    mPathBuffer.lineTo(
                        centerCircleBox.x + cos(middleAngleRad).toFloat() * minSpacedRadius,
                        centerCircleBox.y + minSpacedRadius * sin(middleAngleRad).toFloat()
                    ) // Line to the spaced point inside the slice
                } else {
                    mPathBuffer.lineTo(
                        centerCircleBox.x,
                        centerCircleBox.y
                    ) // Straight line to the slice center
                }
            }
            // Closing joins the last point to the start of the outer arc before the path is filled
            // with the slice's paint.
            mPathBuffer.close()
            mBitmapCanvas.drawPath(mPathBuffer, mRenderPaint)
            // The next slice begins where this one ended, including its gap.
            angleOffset += drawAngle * phaseX
        }
        // The centre point comes from the point pool and goes back to it once all slices are
        // drawn.
        MPPointF.recycleInstance(centerCircleBox)
    }
}
