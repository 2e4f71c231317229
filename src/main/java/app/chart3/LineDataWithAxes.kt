/*
 * Line chart data that keeps the list of data sets it was built from. Its extremes are recomputed
 * from the visible data sets only, both overall and for the left and right Y-axes.
 */
package app.chart3

import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.components.YAxis

/**
 * [LineData] that keeps the list of line data sets it was created from and computes its extremes
 * from the visible data sets only.
 */
class LineDataWithAxes(
    private val lineDataSets: List<LineDataSet>
) : LineData(lineDataSets) {

    /**
     * Computes the extremes of the visible data sets, in total and per Y-axis.
     */
    override fun calcMinMax() {
        mDataSets?.let {
            // Hidden data sets are left out, so they do not widen the axis ranges.
            val visibleDataSets = it.filter { dataSet -> dataSet.isVisible }
            // Sentinel values that the first set's values replace; with no visible sets they stay
            // at these extremes.
            mYMax = -Float.MAX_VALUE
            mYMin = Float.MAX_VALUE
            mXMax = -Float.MAX_VALUE
            mXMin = Float.MAX_VALUE

            for (set in visibleDataSets) {
                calcMinMax(set)
            }
            mLeftAxisMax = -Float.MAX_VALUE
            mLeftAxisMin = Float.MAX_VALUE
            mRightAxisMax = -Float.MAX_VALUE
            mRightAxisMin = Float.MAX_VALUE

            // Seeds the left range from the first visible left-axis set and then widens it, so
            // sets with Y in [2, 5] and [-1, 3] give min -1 and max 5.
            val leftYAxis = getFirstLeft(visibleDataSets)
            if (leftYAxis != null) {
                mLeftAxisMax = leftYAxis.yMax
                mLeftAxisMin = leftYAxis.yMin
                for (dataSet in visibleDataSets)
                    if (dataSet.axisDependency == YAxis.AxisDependency.LEFT) {
                        if (dataSet.yMin < mLeftAxisMin) mLeftAxisMin = dataSet.yMin
                        if (dataSet.yMax > mLeftAxisMax) mLeftAxisMax = dataSet.yMax
                    }
            }

            // The right axis follows the same rule over right-dependent sets.
            val rightYAxis = getFirstRight(visibleDataSets)
            if (rightYAxis != null) {
                mRightAxisMax = rightYAxis.yMax
                mRightAxisMin = rightYAxis.yMin
                for (dataSet in visibleDataSets)
                    if (dataSet.axisDependency == YAxis.AxisDependency.RIGHT) {
                        if (dataSet.yMin < mRightAxisMin) mRightAxisMin = dataSet.yMin
                        if (dataSet.yMax > mRightAxisMax) mRightAxisMax = dataSet.yMax
                    }
            }
        }
    }

    /**
     * Returns the list given to the constructor, typed as LineDataSet.
     */
    fun getLineDataSets(): List<LineDataSet> {
        return lineDataSets
    }
}
