package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.mobilesky.ui.documents.templates.chart.BaseTooltipMarkerView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import app.chart2.ChartFormatter
import app.chart2.LongDurationFormatter
import app.model.ThemeColors

/**
 * Tooltip for a touched bar of a bar report: the category and the formatted y value, centred
 * above the bar and kept inside the chart (the chart is handed to the base marker for that).
 */
class BarTooltipMarkerView(val report: BarReportModel, val chart: BarChart, context: Context, layoutResource: Int, themeColorsLiveData: LiveData<ThemeColors>):
    BaseTooltipMarkerView(context, layoutResource, themeColorsLiveData) {

    init {
        chartView = chart
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        selectedEntry = e
        setText(e.data as? DataSeriesEntry)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF? {
        // Centred above the bar, computed from the current measured size.
        if (mOffset == null) {
            mOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        } else {
            mOffset?.x = -(width / 2).toFloat()
            mOffset?.y = -height.toFloat()
        }
        return mOffset
    }

    fun setText(data: DataSeriesEntry?) {
        if (data != null) {
            categoryTextView.text = data.xDisplayValue
            yValueTextView.text = ChartFormatter.formatYAxisValue(context, report, data.yValue.toDouble(), LongDurationFormatter())
            if (isRtlText(categoryTextView.text.toString(), false)) {
                alignToEnd(categoryTextView)
            }
            if (isRtlText(yValueTextView.text.toString(), true)) {
                alignToEnd(yValueTextView)
            }
        }
    }
}
