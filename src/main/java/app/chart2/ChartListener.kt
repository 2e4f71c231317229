package app.chart2

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.highlight.Highlight

/**
 * Defines the methods necessary for a class to implement a chart listener.
 */
interface ChartListener {

    /**
     * Handles a callback for when a series is selected on a template.
     *
     * @param report The report associated with the selected series.
     * @param data The selected series entry, containing information about the chart data.
     */
    fun onSeriesSelected(report: TimeSeriesReportModel, data: DataSeriesEntry)

    /**
     * Handles a callback for when a point is selected on a template.
     *
     * @param point The entry containing data for the selected point.
     * @param high The highlight associated with the selected point, providing context about the interaction.
     */
    fun onPointSelected(point: Entry?, high: Highlight?)

    /**
     * Handles a callback for when the chart is scrolled.
     *
     * @param isOnScroll Indicates whether the chart is currently being scrolled.
     */
    fun onScroll(isOnScroll: Boolean)

    /**
     * Sets the visibility of a specified line category in the chart.
     *
     * This method is intended to handle changes in the visibility state of a line category
     * within a chart, with additional behavior that might depend on the implementation.
     *
     * @param line The chart category to be updated. This parameter determines which line category is toggled.
     * @param isVisible A boolean indicating whether the line should be in a visible state (true)
     * or in an invisible state (false).
     */
    fun setLineVisible(line: ChartCategory, isVisible: Boolean)

    /**
     * Determines whether a selection is active.
     *
     * @return True if a selection is active, false otherwise.
     */
    fun isSelectionActive(): Boolean
}
