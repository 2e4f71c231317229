package app.chart.bar

/**
 * Implemented by chart renderers that supply the value [BarXAxisRenderer] passes as the justify
 * mode to [computeJustifyOffsets] when positioning labels of grouped bars.
 */
interface DataSetCountProvider {

    /**
     * Passed on as the justify mode, not used as a count of sets.
     */
    fun getDataSetCount(): Int
}
