/*
 * Fills each pie or donut slice with a bitmap pattern shader instead of a flat color by overriding
 * the charting library's PieChartRenderer. drawDataSet builds one closed path per non-zero slice:
 * an outer arc, then an inner arc, rounded caps, or a line toward the center. It skips highlighted
 * slices unless rounded slices are on, and takes each fill shader from patternShaderFor.
 * patternShaderFor caches shaders by category id and remembers each label's category.
 * drawHighlighted rebuilds the skipped slices on a radius grown by the selection shift, and
 * drawHole paints the hole, its border and the transparent ring. All output goes to the library's
 * bitmap canvas. The reusable Path and RectF fields, mRenderPaint and holePaint are mutable state
 * shared by these calls, so each slice resets or re-sets them before drawing.
 */
package app.chart.donut

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import app.chart2.ChartDrawableFactory
import app.chart2.ChartFormatter
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * The default shader and both stroke paints are built in field initializers, so themeColors, the
 * resources and patternsProvider are read once, when the renderer is constructed.
 */
open class PatternPieChartRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: ChartDrawableFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /** tracks the currently selected slice, or none if nothing is selected */
    private var selectedSlice: PieEntry? = null
    /**
     * Only whether this is null is read here: when non-null, drawHighlighted fills highlighted
     * slices with shaderFor.
     */
    fun setSelectedSlice(slice: PieEntry?) { selectedSlice = slice }

    /** reusable paths for drawing to prevent unnecessary allocations */
    private val slicePath = Path()
    /**
     * Bounds of the inner (hole-side) arc, re-set for every slice before use.
     */
    private val arcBounds = RectF()
    /**
     * Ring path rebuilt on each drawHole call.
     */
    private val transparentCirclePath = Path()

    /** shaders used to fill the slices */
    private var shadersById: MutableMap<Int, BitmapShader> = mutableMapOf()
    /**
     * Label to category id; the first id seen for a label is kept for the renderer's lifetime.
     */
    private var categoryIds: MutableMap<String, Int> = mutableMapOf()
    /**
     * The cast throws ClassCastException if the factory returns any drawable that is not a
     * BitmapShader.
     */
    private val defaultShader =
        patternsProvider.createChartDrawable(ReportType.Pie, themeColors) as BitmapShader

    /**
     * Outlines slice paths and the hole circle. Its alpha is changed per slice and not restored,
     * so later uses see the last value set.
     */
    private val holePaint = ChartFormatter.createStrokePaint(
        context.resources.getDimension(ResourceIdTable.holeStrokeWidth),
        themeColors?.strokeColor
    )
    /**
     * Used only in drawHole, to outline the hole when the chart's own hole paint is visible.
     */
    private val borderPaint = ChartFormatter.createStrokePaint(
        context.resources.getDimension(ResourceIdTable.borderStrokeWidth),
        themeColors?.strokeColor
    )

    /**
     * Shader for a highlighted slice; the default shader unless overridden.
     */
    open fun shaderFor(index: Int, chartDonutData: PatternPieDataSet): BitmapShader {
        // The default ignores both arguments; subclasses can return a per-slice shader for
        // highlights.
        return getDefaultShader()
    }

    /** alpha of slices that are not highlighted while a highlight exists, and of all others */
    open val highlightAlpha = 50
    open val normalAlpha = 100

    /**
     * When false, drawHole defers entirely to the library's hole drawing.
     */
    open val isCustomDrawing: Boolean
        get() = true
    /**
     * Read only by drawHighlighted, to outline highlighted slices with holePaint.
     */
    open val isHoleBorderEnabled: Boolean
        get() = false

    /**
     * Repeats the slice geometry of drawDataSet for each highlighted entry, but the outer arc lies
     * on radius + selectionShift, so the slice appears pushed outward.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        val drawInnerArc: Boolean =
            mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()
        // With a hole and rounded slices, drawDataSet already draws highlighted slices itself, so
        // nothing is drawn here.
        if (drawInnerArc && mChart.isDrawRoundedSlicesEnabled()) {
            return
        }
        val phaseX: Float = mAnimator.getPhaseX()
        val phaseY: Float = mAnimator.getPhaseY()
        var angle: Float
        val rotationAngle: Float = mChart.getRotationAngle()
        val drawAngles: FloatArray = mChart.getDrawAngles()
        val absoluteAngles: FloatArray = mChart.getAbsoluteAngles()
        val center: MPPointF = mChart.getCenterCircleBox()
        val radius: Float = mChart.getRadius()
        // Hole radius in pixels, e.g. radius 200 with hole 50 % gives 100; 0 when slices are drawn
        // under the hole.
        val userInnerRadius: Float = if (drawInnerArc) radius * (mChart.getHoleRadius() / 100f) else 0f

        mDrawHighlightedRectF.set(0f, 0f, 0f, 0f)

        for (i in indices.indices) {
            // A highlight's x holds the entry index; an index beyond drawAngles has no slice and
            // is skipped.
            val index: Int = indices[i].getX().toInt()
            if (index >= drawAngles.size) {
                continue
            }
            val set: IPieDataSet? = mChart.getData().getDataSetByIndex(indices[i].getDataSetIndex())
            if (set == null || !set.isHighlightEnabled()) {
                continue
            }
            // Counts entries whose value is not near zero; with one or none visible, the gap
            // between slices is dropped since there is nothing to separate.
            val entryCount = set.getEntryCount()
            var visibleAngleCount = 0
            for (mEntryIndex in 0 until entryCount) {
                if (Math.abs(set.getEntryForIndex(mEntryIndex).getY()) > Utils.FLOAT_EPSILON) visibleAngleCount++
            }
            // Start angle is the previous slice's cumulative end, e.g. absoluteAngles [90, 360]
            // and index 1 give 90 (times phaseX).
            angle = if (index == 0) 0f else absoluteAngles[index - 1] * phaseX

            val sliceSpace: Float = if (visibleAngleCount <= 1) {
                0f
            } else {
                set.getSliceSpace()
            }

            val sliceAngle = drawAngles[index]
            val innerRadius = userInnerRadius
            val shift: Float = set.getSelectionShift()
            // Insetting the circle box by -shift grows it by shift on every side, matching the arc
            // radius r.
            val r = radius + shift
            mDrawHighlightedRectF.set(mChart.getCircleBox())
            val shiftNeg = -shift
            mDrawHighlightedRectF.inset(shiftNeg, shiftNeg)
            val accountForSliceSpacing = sliceSpace > 0f && sliceAngle <= 180f
            mRenderPaint.setColor(set.getColor(index))
            mRenderPaint.setAlpha(normalAlpha)
            // Converts the gap's arc length into degrees, half applied at each edge: sliceSpace 4
            // on radius 200 gives 4 / (200 · π/180) ≈ 1.15°.
            val sliceSpaceAngleOuter =
                if (visibleAngleCount == 1) 0f else sliceSpace / (radius * Utils.FDEG2RAD)
            // The shifted arc is longer, so the same pixel gap needs a smaller angle.
            val sliceSpaceAngleShifted =
                if (visibleAngleCount == 1) 0f else sliceSpace / (r * Utils.FDEG2RAD)
            val startAngleOuter = rotationAngle + (angle + sliceSpaceAngleOuter / 2f) * phaseY
            var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            // A gap wider than the slice would give a negative sweep; it is clamped to an empty
            // arc.
            if (sweepAngleOuter < 0f) {
                sweepAngleOuter = 0f
            }
            val startAngleShifted =
                rotationAngle + (angle + sliceSpaceAngleShifted / 2f) * phaseY
            var sweepAngleShifted = (sliceAngle - sliceSpaceAngleShifted) * phaseY
            if (sweepAngleShifted < 0f) {
                sweepAngleShifted = 0f
            }
            slicePath.reset()
            // A full 360° sweep passed to arcTo would wrap to nothing, so a lone full slice is
            // added as a whole circle.
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                // Android is doing "mod 360"
                slicePath.addCircle(
                    center.x,
                    center.y,
                    r,
                    Path.Direction.CW
                )
            } else {
                // Starts the path on the shifted outer circle at the slice's first edge.
                slicePath.moveTo(
                    center.x + cos(startAngleShifted * Utils.FDEG2RAD.toDouble()).toFloat() * r,
                    center.y + r * sin(startAngleShifted * Utils.FDEG2RAD.toDouble()).toFloat()
                )
                slicePath.arcTo(mDrawHighlightedRectF, startAngleShifted, sweepAngleShifted)
            }
            // Radius at which the two spaced slice edges meet; it is computed on the unshifted
            // outer geometry and used as the inner tip or minimum inner radius.
            val sliceSpaceRadius =
                if (accountForSliceSpacing) calculateMinimumRadiusForSpacedSlice(
                    center,
                    radius,
                    sliceAngle * phaseY,
                    center.x + cos(startAngleOuter * Utils.FDEG2RAD.toDouble()).toFloat() * radius,
                    center.y + sin(startAngleOuter * Utils.FDEG2RAD.toDouble()).toFloat() * radius,
                    startAngleOuter,
                    sweepAngleOuter
                ) else 0f

            // inner outCircle
            arcBounds.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )
            // The inner edge is drawn only when the hole is shown and it has a size, or when
            // spacing forces a tip away from the center.
            if (drawInnerArc && (innerRadius > 0f || accountForSliceSpacing)) {
                var innerSliceSpaceRadius = innerRadius
                if (accountForSliceSpacing) {
                    var minSpacedRadius = sliceSpaceRadius
                    if (minSpacedRadius < 0f) {
                        minSpacedRadius = -minSpacedRadius
                    }
                    // Keeps the inner edge at least where the spaced edges meet, so narrow slices
                    // do not cross over.
                    innerSliceSpaceRadius = max(innerRadius, minSpacedRadius)
                }
                // Same arc-length-to-degrees conversion as the outer edge, but on the inner
                // radius; skipped at radius 0 to avoid dividing by zero.
                val sliceSpaceAngleInner =
                    if (visibleAngleCount == 1 || innerSliceSpaceRadius == 0f) 0f else sliceSpace /
                            (innerSliceSpaceRadius * Utils.FDEG2RAD)
                val startAngleInner = rotationAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
                var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                if (sweepAngleInner < 0f) {
                    sweepAngleInner = 0f
                }
                val endAngleInner = startAngleInner + sweepAngleInner
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(
                        center.x,
                        center.y,
                        innerSliceSpaceRadius,
                        Path.Direction.CCW
                    )
                } else {
                    // Line to the inner arc's end, then the arc is traced backward so the outline
                    // runs around the ring segment in one direction.
                    slicePath.lineTo(
                        center.x + cos(endAngleInner * Utils.FDEG2RAD.toDouble()).toFloat() * innerSliceSpaceRadius,
                        center.y + innerSliceSpaceRadius * sin(endAngleInner * Utils.FDEG2RAD.toDouble()).toFloat()
                    )
                    slicePath.arcTo(
                        arcBounds,
                        endAngleInner,
                        -sweepAngleInner
                    )
                }
            } else {
                // Without a hole the slice ends at the spaced tip on the mid-angle, or at the
                // center; a full circle gets no extra point.
                if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val angleMiddle = startAngleOuter + sweepAngleOuter / 2f
                        val arcEndPointX =
                            center.x + cos(angleMiddle * Utils.FDEG2RAD.toDouble()).toFloat() * sliceSpaceRadius
                        val arcEndPointY =
                            center.y + sliceSpaceRadius * sin(angleMiddle * Utils.FDEG2RAD.toDouble()).toFloat()
                        slicePath.lineTo(arcEndPointX, arcEndPointY)
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }

            slicePath.close()

            // Without a selected slice, mRenderPaint keeps the shader last assigned to it,
            // normally the pattern of the last slice from drawDataSet.
            if (selectedSlice != null) {
                mRenderPaint.setShader(shaderFor(index, set as PatternPieDataSet))
            }
            // setColor also replaces alpha with the color's own alpha byte, so the alpha is
            // applied again afterwards.
            mRenderPaint.color = Color.WHITE
            mRenderPaint.setAlpha(normalAlpha)
            mBitmapCanvas.drawPath(slicePath, mRenderPaint)
            if (isHoleBorderEnabled) {
                holePaint.setAlpha(normalAlpha)
                mBitmapCanvas.drawPath(slicePath, holePaint)
            }
        }

        // center comes from the library's point pool and must not be used after it is recycled.
        MPPointF.recycleInstance(center)
    }

    /**
     * Open so subclasses can supply a different fallback shader for shaderFor.
     */
    open fun getDefaultShader(): BitmapShader {
        return defaultShader
    }

    /**
     * Walks the entries in order, accumulating angleOffset, and draws every visible slice that
     * drawHighlighted will not draw.
     */
    override fun drawDataSet(c: Canvas?, dataSet: IPieDataSet) {
        val rotationAngle: Float = mChart.getRotationAngle()
        val phaseX: Float = mAnimator.getPhaseX()
        val phaseY: Float = mAnimator.getPhaseY()
        val circleBox: RectF = mChart.getCircleBox()
        val entryCount = dataSet.getEntryCount()
        val drawAngles: FloatArray = mChart.getDrawAngles()
        val center: MPPointF = mChart.getCenterCircleBox()
        val radius: Float = mChart.getRadius()
        val drawHole: Boolean =
            mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()
        val userInnerRadius: Float = if (drawHole) radius * (mChart.getHoleRadius() / 100f) else 0f

        // Half the ring thickness, used as the cap radius: radius 200 and hole 50 give (200 − 100)
        // / 2 = 50, with caps centered 150 from the chart center.
        val roundedRadius: Float = (radius - radius * mChart.getHoleRadius() / 100) / 2f
        val roundedCircleBox = RectF()
        val drawRoundedSlices: Boolean =
            (drawHole && mChart.isDrawRoundedSlicesEnabled())
        // Accumulated start angle; it also advances for skipped slices, so later slices keep their
        // positions.
        var angleOffset = 0f

        // Same visible-slice count as in drawHighlighted; one or fewer turns spacing off.
        var visibleAngleCount = 0
        for (j in 0 until entryCount) {
            // draw only if the value is greater than zero
            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON) {
                visibleAngleCount++
            }
        }
        val sliceSpace: Float = if (visibleAngleCount <= 1) {
            0f
        } else {
            getSliceSpace(dataSet)
        }

        for (j in 0 until entryCount) {
            val sliceAngle = drawAngles[j]
            val innerRadius = userInnerRadius

            val entry: PieEntry = dataSet.getEntryForIndex(j)

            // draw only if the value is greater than zero
            if (Math.abs(entry.getY()) <= Utils.FLOAT_EPSILON) {
                // A zero slice still takes its draw angle from the running offset, keeping later
                // slices aligned.
                angleOffset += sliceAngle * phaseX
                continue
            }

            // highlighted slices are drawn by drawHighlighted unless slices are rounded
            val highlighted = mChart.needsHighlight(j)
            // Without rounded slices, highlighted entries are left for drawHighlighted; with them,
            // they are drawn here like the rest.
            if (highlighted && !drawRoundedSlices) {
                angleOffset += sliceAngle * phaseX
                continue
            }

            val accountForSliceSpacing = sliceSpace > 0f && sliceAngle <= 180f
            // While any highlight exists, non-highlighted slices are dimmed; only alpha changes in
            // this branch, and the paint color stays as last set.
            if (!highlighted && mChart.getHighlighted() != null) {
                mRenderPaint.alpha = highlightAlpha
                holePaint.alpha = highlightAlpha
            } else {
                mRenderPaint.setColor(Color.WHITE)
                mRenderPaint.alpha = normalAlpha
                holePaint.setAlpha(normalAlpha)
            }
            val sliceSpaceAngleOuter =
                if (visibleAngleCount == 1) 0f else sliceSpace / (radius * Utils.FDEG2RAD)
            val startAngleOuter = rotationAngle + (angleOffset + sliceSpaceAngleOuter / 2f) * phaseY
            var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            if (sweepAngleOuter < 0f) {
                sweepAngleOuter = 0f
            }
            slicePath.reset()
            // Cap circle centered on the ring's mid-line at the slice's start angle.
            if (drawRoundedSlices) {
                val x = center.x + (radius - roundedRadius) * cos(startAngleOuter * Utils.FDEG2RAD.toDouble()).toFloat()
                val y = center.y + (radius - roundedRadius) * sin(startAngleOuter * Utils.FDEG2RAD.toDouble()).toFloat()
                roundedCircleBox.set(
                    x - roundedRadius,
                    y - roundedRadius,
                    x + roundedRadius,
                    y + roundedRadius
                )
            }
            val arcStartPointX = center.x + radius * cos(startAngleOuter * Utils.FDEG2RAD.toDouble()).toFloat()
            val arcStartPointY = center.y + radius * sin(startAngleOuter * Utils.FDEG2RAD.toDouble()).toFloat()
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                // Android is doing "mod 360"
                slicePath.addCircle(
                    center.x,
                    center.y,
                    radius,
                    Path.Direction.CW
                )
            } else {
                // Half of the cap circle, from the point facing the hole back to startAngleOuter
                // on the outer edge, rounding the slice's leading end before the outer arc.
                if (drawRoundedSlices) {
                    slicePath.arcTo(
                        roundedCircleBox,
                        startAngleOuter + 180,
                        -180f
                    )
                }
                // The outer arc along the chart's circle box; on an empty path this also sets the
                // starting point.
                slicePath.arcTo(
                    circleBox,
                    startAngleOuter,
                    sweepAngleOuter
                )
            }

            // inner outCircle
            arcBounds.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )
            if (drawHole && (innerRadius > 0f || accountForSliceSpacing)) {
                var innerSliceSpaceRadius = innerRadius
                if (accountForSliceSpacing) {
                    // Minimum radius where the spaced edges meet; a negative result is used by its
                    // magnitude.
                    var minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                        center,
                        radius,
                        sliceAngle * phaseY,
                        arcStartPointX,
                        arcStartPointY,
                        startAngleOuter,
                        sweepAngleOuter
                    )
                    if (minSpacedRadius < 0f) {
                        minSpacedRadius = -minSpacedRadius
                    }
                    innerSliceSpaceRadius = max(innerRadius, minSpacedRadius)
                }
                val sliceSpaceAngleInner =
                    if (visibleAngleCount == 1 || innerSliceSpaceRadius == 0f) 0f else sliceSpace /
                            (innerSliceSpaceRadius * Utils.FDEG2RAD)
                val startAngleInner = rotationAngle + (angleOffset + sliceSpaceAngleInner / 2f) * phaseY
                var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                if (sweepAngleInner < 0f) {
                    sweepAngleInner = 0f
                }
                val endAngleInner = startAngleInner + sweepAngleInner
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(
                        center.x,
                        center.y,
                        innerSliceSpaceRadius,
                        Path.Direction.CCW
                    )
                } else {
                    // In rounded mode no inner arc is drawn: a half-circle cap at the end angle
                    // runs from the outer edge to the hole side, and close() joins it back to the
                    // start cap.
                    if (drawRoundedSlices) {
                        val x =
                            center.x + (radius - roundedRadius) * cos(endAngleInner * Utils.FDEG2RAD.toDouble()).toFloat()
                        val y =
                            center.y + (radius - roundedRadius) * sin(endAngleInner * Utils.FDEG2RAD.toDouble()).toFloat()
                        roundedCircleBox.set(
                            x - roundedRadius,
                            y - roundedRadius,
                            x + roundedRadius,
                            y + roundedRadius
                        )
                        slicePath.arcTo(
                            roundedCircleBox,
                            endAngleInner,
                            180f
                        )
                    } else {
                        // Line to the inner arc's end, then the arc is traced backward to the
                        // start side, forming a ring segment.
                        slicePath.lineTo(
                            center.x + innerSliceSpaceRadius * cos(endAngleInner * Utils.FDEG2RAD.toDouble()).toFloat(),
                            center.y + innerSliceSpaceRadius * sin(endAngleInner * Utils.FDEG2RAD.toDouble()).toFloat()
                        )
                        slicePath.arcTo(
                            arcBounds,
                            endAngleInner,
                            -sweepAngleInner
                        )
                    }
                }
            } else {
                // No hole: ends at the spaced tip on the slice's mid-angle, or at the center
                // without spacing; a full circle needs no point.
                if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val angleMiddle = startAngleOuter + sweepAngleOuter / 2f
                        val sliceSpaceOffset = calculateMinimumRadiusForSpacedSlice(
                            center,
                            radius,
                            sliceAngle * phaseY,
                            arcStartPointX,
                            arcStartPointY,
                            startAngleOuter,
                            sweepAngleOuter
                        )
                        val arcEndPointX =
                            center.x + sliceSpaceOffset * cos(angleMiddle * Utils.FDEG2RAD.toDouble()).toFloat()
                        val arcEndPointY =
                            center.y + sliceSpaceOffset * sin(angleMiddle * Utils.FDEG2RAD.toDouble()).toFloat()
                        slicePath.lineTo(arcEndPointX, arcEndPointY)
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }

            slicePath.close()

            // Each slice's fill comes from its label's category shader; the cast throws if the
            // data set is not a PatternPieDataSet.
            mRenderPaint.shader = patternShaderFor(j, dataSet as PatternPieDataSet)
            mBitmapCanvas.drawPath(slicePath, mRenderPaint)
            // Fill first, then the outline, so the stroke stays visible over the pattern.
            mBitmapCanvas.drawPath(slicePath, holePaint)

            // Advances by the animated angle, matching the skip paths above.
            angleOffset += sliceAngle * phaseX
        }

        MPPointF.recycleInstance(center)
    }

    /**
     * With custom drawing, the hole itself is only stroked with holePaint, not filled, so the
     * slices drawn under it stay visible.
     */
    override fun drawHole(c: Canvas?) {
        if (isCustomDrawing) {
            // The bitmap canvas exists only after the library has set up its drawing bitmap; until
            // then nothing is drawn.
            if (mChart.isDrawHoleEnabled() && mBitmapCanvas != null) {
                val chartRadius: Float = mChart.getRadius()
                val holeRadiusPercent = mChart.getHoleRadius() / 100f
                val holeRadius: Float = chartRadius * holeRadiusPercent
                val center: MPPointF = mChart.getCenterCircleBox()

                // draw the hole outCircle
                mBitmapCanvas.drawCircle(center.x, center.y, holeRadius, holePaint)

                // draw the border when the chart's hole paint is visible
                if (Color.alpha(mHolePaint.getColor()) > 0) {
                    // The border is tied to the library hole paint's visibility, not to
                    // isHoleBorderEnabled.
                    mBitmapCanvas.drawCircle(center.x, center.y, holeRadius, borderPaint)
                }

                // build the transparent outCircle path around the pie-hole outCircle
                if (Color.alpha(mTransparentCirclePaint.getColor()) > 0 && mChart.getTransparentCircleRadius() > mChart.getHoleRadius()) {
                    val alpha: Int = mTransparentCirclePaint.getAlpha()
                    // Ring outer radius, e.g. radius 200 with transparent circle 55 % gives 110,
                    // so the ring spans 100 to 110.
                    val secondHoleRadius: Float = chartRadius *
                            (mChart.getTransparentCircleRadius() / 100)
                    transparentCirclePath.reset()
                    transparentCirclePath.addCircle(
                        center.x,
                        center.y,
                        secondHoleRadius,
                        Path.Direction.CW
                    )
                    // Opposite winding to the outer circle, so the default non-zero fill leaves
                    // the inner disc empty and only the ring is painted.
                    transparentCirclePath.addCircle(
                        center.x,
                        center.y,
                        holeRadius,
                        Path.Direction.CCW
                    )
                    mBitmapCanvas.drawPath(transparentCirclePath, mTransparentCirclePaint)
                }
                MPPointF.recycleInstance(center)
            }
        } else {
            // Library hole drawing, used when isCustomDrawing is false.
            super.drawHole(c)
        }
    }

    /** track the category id associated with each label */
    fun patternShaderFor(entryIndex: Int, chartDonutData: app.chart.donut.PatternPieDataSet): BitmapShader? {
        // get the category id associated with this label
        val label = chartDonutData.getEntryForIndex(entryIndex).getLabel()!!
        // Labels absent from the data set's mapping get category 1, per categoryIdFor.
        val categoryId = chartDonutData.categoryIdFor(label)

        // a label keeps the category it was first seen with
        if (categoryIds.containsKey(label)) {
            // A cached label keeps its first category even if the data set now maps it to another
            // id.
            return shadersById[categoryIds[label]]
        }

        // update category association
        categoryIds[label] = categoryId

        // create/retrieve a shader associated with this label
        if (!shadersById.containsKey(categoryId)) {
            // One shader is created per category id and reused for every later label in that
            // category.
            shadersById[categoryId] = patternsProvider.createTiledShader(categoryId)
        }

        // Returns the shader cached under the label's stored category.
        return shadersById[categoryIds[label]]
    }
}
