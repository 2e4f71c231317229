/*
 * The contract a chart view calls to get a filter for a category, and to report point selection
 * and category changes back to its owner.
 */
package app.chart

import app.chart2.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

interface ChartCallback {
    /**
     * The return type is nullable, so an implementation may supply no filter for a category.
     */
    fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String?,
        isLineVisible: Boolean
    ): BaseChartFilter?
    fun onPointSelected(selectedPoint: ChartSelectedPoint?)
    /**
     * Both this method and onPointSelected accept null, so implementations must handle a cleared
     * selection or a missing list.
     */
    fun onCategoriesChanged(newCategories: List<ChartCategory>?)
}
