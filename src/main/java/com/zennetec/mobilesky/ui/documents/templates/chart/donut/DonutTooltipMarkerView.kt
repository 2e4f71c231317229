/*
 * Draws the tooltip for a highlighted slice of a donut (pie) chart. When the chart highlights an
 * entry, refreshContent fills the category and formatted value texts from the entry's
 * DataSeriesEntry. Then draw shows the left or right tooltip layout, depending on which side of
 * the chart's center circle the touch point lies. It also shifts the canvas so that a right-side
 * tooltip ends at the touch point without crossing the left edge.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.mobilesky.ui.documents.templates.chart.BaseTooltipMarkerView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import app.chart2.ChartFormatter
import app.chart2.LongDurationFormatter
import app.snackbar2.IntegerRes
import app.model.ThemeColors

class DonutTooltipMarkerView(val report: DonutReportModel, val chart: PieChart, context: Context, layoutResource: Int, themeColorsLiveData: LiveData<ThemeColors>):
    BaseTooltipMarkerView(context, layoutResource, themeColorsLiveData) {

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // A point left of the center shows the left layout and a point on or right of it shows the
        // right layout; INVISIBLE keeps the hidden layout's space in the measured size.
        if (posX < chart.centerCircleBox.x) {
            tooltipRightLayout.visibility = View.INVISIBLE
            tooltipLeftLayout.visibility = View.VISIBLE
        } else {
            tooltipRightLayout.visibility = View.VISIBLE
            tooltipLeftLayout.visibility = View.INVISIBLE
        }

        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        // The x position comes from clampX, and the y position is the touch y plus the offset's y
        // plus a fixed 80 pixels.
        canvas.translate(clampX(posX),posY + offset.y + 80)
        // This is the one-argument View draw, which renders the marker's layout at the translated
        // origin; restoreToCount then undoes the translation.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        selectedEntry = e
        // The cast throws if the entry's data is null or is not a DataSeriesEntry.
        setText(e.data as DataSeriesEntry)
        yValueTextView.maxEms = context.resources.getInteger(IntegerRes.yValueMaxEms)
        super.refreshContent(e, highlight)
    }

    fun clampX(posX: Float): Float {
        // With posX 300 and a tooltip width of 120 this gives 180; with posX 100 it gives -20,
        // which the right-side branch turns into 0.
        val offset = posX - tooltipBaseLayout.width

        // Right of the center the tooltip is shifted left by its width, but not past the left edge
        return if (posX > chart.centerCircleBox.x) {
            if (offset > 0) {
                offset
            } else {
                0F
            }
        } else {
            posX
        }

    }

    override fun getOffset(): MPPointF? {
        // The offset is computed once, on the first call, from the size at that time and then
        // reused, so later size changes do not update it.
        if(mOffset == null) {
            mOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return mOffset
    }

    fun setText(data: DataSeriesEntry?) {
        // A null entry leaves the previous texts in place.
        if (data != null) {
            categoryTextView.text = data.xDisplayValue
            yValueTextView.text = ChartFormatter.formatYAxisValue(context, report, data.yValue.toDouble(), LongDurationFormatter())
            if(isRtlText(categoryTextView.text.toString(), false)) {
                alignToEnd(categoryTextView)
            }
            if(isRtlText(yValueTextView.text.toString(), true)) {
                alignToEnd(yValueTextView)
            }
        }
    }
}
