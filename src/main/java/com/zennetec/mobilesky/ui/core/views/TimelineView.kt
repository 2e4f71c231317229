/*
 * Draws a horizontal bar split into coloured segments, each as wide as its share of the sum of all
 * section values, with fixed-width separators between them and rounded outer ends.
 * setTimelineViewSections rebuilds the segment list, then the separator list whose size depends on
 * it, and requests a redraw. onDraw lays both lists out from left to right. With no sections, one
 * segment in the background colour fills the bar.
 */
package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resources2.StyleableAttrs

class TimelineView : View {
    private var sections: List<TimelineViewSection> = emptyList()
    private val segments: ArrayList<TimelineSegment> = ArrayList()
    private val seperators: ArrayList<SeparatorSection> = ArrayList()
    private var separatorWidth: Float = 0f
    private var separatorColor: Int = 0
    private var cornerRadius: Float = 0f
    private var backgroundColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Defaults when an attribute is missing are no separator width, white colours and a corner
        // radius of 10 px; recycle in finally releases the TypedArray even if a read throws.
        var typedArray : TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.TimelineView, 0, 0)
        try {
            separatorWidth = typedArray.getDimension(StyleableAttrs.TimelineView_separatorWidth, 0f)
            separatorColor = typedArray.getColor(StyleableAttrs.TimelineView_separatorColor, Color.WHITE)
            cornerRadius = typedArray.getDimension(StyleableAttrs.TimelineView_cornerRadius, 10f)
            backgroundColor = typedArray.getColor(StyleableAttrs.TimelineView_backgroundColor, Color.WHITE)
        } finally {
            typedArray.recycle()
        }
    }

    private fun buildSeparators() {
        seperators.clear()
        // One separator sits between each pair of segments. buildSegments always adds at least one
        // segment, so this count is never negative, but it must run after buildSegments.
        val sections = segments.count() - 1
        for (i in 0 until sections) {
            val paint = Paint()
            paint.setColor(separatorColor)
            seperators.add(SeparatorSection(paint = paint))
        }
    }

    private fun buildSegments() {
        segments.clear()
        val cornerRadius = cornerRadius
        // Path.addRoundRect takes eight radii, an x and y pair for each corner in the order
        // top-left, top-right, bottom-right, bottom-left. Here all four corners are rounded, for a
        // single segment that forms the whole bar.
        var leftCorners = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        // Rounds only top-left and bottom-left, the outer end of the first of several segments.
        var rightCorners = floatArrayOf(
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f,
            cornerRadius,
            cornerRadius
        )
        var middleCorners = floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f
        )

        // Rounds only top-right and bottom-right, the outer end of the last segment.
        var innerCorners = floatArrayOf(
            0f,
            0f,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            0f,
            0f
        )

        var total = 0f
        // Each segment's percent below is its value over this sum; for example, values 1 and 3
        // give 4, so 0.25 and 0.75.
        val iterator = sections.listIterator(sections.size)
      while (iterator.hasPrevious()) {
          val section = iterator.previous()
          total += section.value
      }

        if (sections.isEmpty()) {
            val paint = Paint()
            paint.setColor(backgroundColor)
            segments.add(
                TimelineSegment(
                    percent = 1.0f,
                    corners = leftCorners,
                    paint = paint
                )
            )
        } else if (sections.size == 1) {
            val percent = sections.first().value / total
            val paint = Paint()
            paint.setColor(sections.first().color)
            segments.add(
                TimelineSegment(
                    percent = percent,
                    corners = leftCorners,
                    paint = paint
                )
            )
        } else if (sections.size > 1) {

            // First section
            val firstSection = sections.first()
            val firstPercent = firstSection.value / total
            val firstPaint = Paint()
            firstPaint.setColor(firstSection.color)
            segments.add(
                TimelineSegment(
                    percent = firstPercent,
                    corners = rightCorners,
                    paint = firstPaint
                )
            )

            // Middle sections
            val sectionsCount = sections.size - 1
                // Covers indices 1 to size - 2, so with exactly two sections the loop does not
                // run.
                for(i in 1 until sectionsCount) {
                    val middleSection = sections[i]
                    val middlePercent = middleSection.value / total
                    val middlePaint = Paint()
                    middlePaint.setColor(middleSection.color)
                    segments.add(
                        TimelineSegment(
                            percent = middlePercent,
                            corners = middleCorners,
                            paint = middlePaint
                        )
                    )
                }

                // Last section
                val lastSection = sections.last()
                val lastPercent = lastSection.value / total
                val lastPaint = Paint()
                lastPaint.setColor(lastSection.color)
                segments.add(
                    TimelineSegment(
                        percent = lastPercent,
                        corners = innerCorners,
                        paint = lastPaint
                    )
                )

        }
}


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (segments.isNotEmpty()) {
            // Example: canvas width 210, two segments and separatorWidth 10 leave 200. Shares 0.25
            // and 0.75 then give a segment at 0..50, a separator at 50..60 and a segment at
            // 60..210.
            val totalSeparatorWidth = (segments.count() - 1) * separatorWidth
            val availableWidth = canvas.width - totalSeparatorWidth

            var separatorStart = 0f
            var section = 0
            var separatorIndex = 0

            for (segment in segments) {
                // Draw separator
                if (section > 0) {
                    val separatorSection = seperators[separatorIndex]
                    // Paths are reused between draws and reset first so shapes from the previous
                    // frame do not accumulate.
                    separatorSection.path.reset()
                    separatorSection.path.addRect(separatorStart, 0f, separatorStart + separatorWidth, canvas.height.toFloat(), Path.Direction.CW)
                    canvas.drawPath(separatorSection.path, separatorSection.paint)
                    separatorStart += separatorWidth
                    separatorIndex += 1
                }
                segment.path.reset()
                val percentWidth = segment.percent * availableWidth
                segment.rect.set(separatorStart, 0.0f, separatorStart + percentWidth, canvas.height.toFloat())
                segment.path.addRoundRect(segment.rect, segment.corners, Path.Direction.CW)
                canvas.drawPath(segment.path, segment.paint)
                separatorStart += percentWidth
                section += 1
            }
        }
    }

    // Getters and setters
    fun setTimelineViewSections(value: List<TimelineViewSection>) {
        // Separators are built after segments because their count comes from the segment list.
        this.sections = value
        buildSegments()
        buildSeparators()
        invalidate()
        requestLayout()
    }

    fun getTimelineViewSections(): List<TimelineViewSection> {
        return sections
    }

    private data class SeparatorSection(
        val path: Path = Path(),
        val paint: Paint
    )

    /**
     * Holds a segment's share of the available width, fill and corner radii, plus a path and rect
     * that onDraw reuses each frame.
     */
    private class TimelineSegment(
        val percent: Float,
        val paint: Paint,
        val corners: FloatArray,
        val path: Path = Path(),
        val rect: RectF = RectF()
    )

    /**
     * One input section: a fill colour and a value whose share of the sum of all values sets its
     * width.
     */
    data class TimelineViewSection(
        val color: Int,
        val value: Float
    )
}
