package app.chart.donut

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * maps entry labels to pattern category ids for the renderer via categoryPattern
 */
class PatternPieDataSet(
    values: List<PieEntry>?,
    label: String?,
    private val categoryPattern: Map<String, Int>,
) : PieDataSet(values, label) {

    override fun getEntryIndex(e: PieEntry?): Int {
        return super.getEntryIndex(e)
    }

    fun categoryIdFor(label: String): Int {
        // Labels missing from categoryPattern get category 1, so an empty map puts every label in
        // category 1.
        return if (categoryPattern.containsKey(label)) { categoryPattern[label] ?: 1 } else 1
    }
}
