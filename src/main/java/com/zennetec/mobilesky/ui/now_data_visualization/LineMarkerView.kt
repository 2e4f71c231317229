/*
 * Marker drawn on a highlighted chart entry as a circle behind it. The constructor paints a circle
 * in the first colour when the colour list is not empty. Each refresh looks among the
 * ChartColumnConfig items carried in the entry's data for the one whose precision equals the
 * highlighted data set index. The circle is then repainted using that item's width as the colour,
 * or the accessible colour in accessibility mode.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context
import android.widget.RelativeLayout
import app.chart2.CircleDrawable
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.sdk.utils.ViewUtils
import app.resources2.ColorIds
import app.resources2.ResourceIdTable
import app.resources2.ViewIds
import app.model.ThemeColors
import app.chart.ChartColumnConfig
import app.chart.VisualizationUtils

/**
 * Marker view that draws a circle behind the highlighted entry.
 */
open class LineMarkerView(
    context: Context,
    layoutResource: Int,
    var colors: List<Int>,
    private val isZenmeTixEnabled: Boolean,
    private val themeColors: ThemeColors?,
) : MarkerView(context, layoutResource) {

    var layout: RelativeLayout = findViewById(ViewIds.markerLayout)

    init {
        if (colors.isNotEmpty()) {
            layout.background = CircleDrawable(colors[0], context.resources.getDimension(ResourceIdTable.markerRadius))
        }
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // Entry data that is not a list gives null here, so the current circle is left as it is.
        val columnValues = entry?.data as? MutableList<ChartColumnConfig>
        val columns = columnValues?.find {
            it.precision == highlight?.dataSetIndex
        }
        if (columns != null) {
            var color = columns.width
            ViewUtils.show(layout)
            if (isZenmeTixEnabled){
                color = VisualizationUtils.getChartColor(context, ColorIds.accessibleColor, true, themeColors)
            }
            layout.background = CircleDrawable(color, context.resources.getDimension(ResourceIdTable.markerHighlightRadius))
        } else {
            ViewUtils.show(layout)
        }
        super.refreshContent(entry, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker on the point: a 40 by 40 view is shifted by -20 on both axes.
        return MPPointF(-(width / 2).toFloat(), (-height / 2).toFloat())
    }

}
