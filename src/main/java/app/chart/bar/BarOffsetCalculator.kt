@file:JvmName("BarOffsetCalculator")

package app.chart.bar

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * Applies computed bar offsets to all entries of a bar data set.
 *
 * Calculates and applies horizontal offsets to each entry based on the justify mode. Only
 * processes data sets with more than one entry.
 *
 * @param dataSet The bar data set whose entries are positioned.
 * @param justifyContent The justify mode passed to [computeJustifyOffsets].
 * @param barDataProvider Provider for the bar data holding the bar width.
 */
fun applyBarOffsets(
    dataSet: IBarDataSet,
    justifyContent: Int,
    barDataProvider: BarDataProvider
) {
    // Only sets with more than one entry are moved; a single bar keeps its x.
    val dataSetCount = dataSet.entryCount
    if (dataSetCount > 1) {
        val groupCount = dataSet.entryCount
        for (i in 0 until groupCount) {
            // E.g. bar width 0.6 gives half width 0.3 and 0.4 of free space per unit.
            val groupSpace = barDataProvider.getBarData().barWidth
            val start = groupSpace / 2
            val spaceBetween = 1f - groupSpace

            val justifyPair = computeJustifyOffsets(
                justifyContent = justifyContent,
                size = dataSetCount,
                barWidthHalf = start.toFloat(),
                offset = spaceBetween
            )

            val barOffset = computeBarOffset(
                start = justifyPair.first,
                index = i,
                barWidthHalf = start.toFloat(),
                spacer = justifyPair.second
            )

            dataSet.getEntryForIndex(i).x = barOffset
        }
    }
}


/**
 * Calculates initial offset and spacing values based on the justify mode.
 *
 * Returns a pair of (starting offset, additional margin between bars). The modes 0, 1 and 3
 * have their own offsets; any other value starts at minus half a bar width.
 *
 * @param justifyContent The justify mode.
 * @param size Number of items being positioned.
 * @param barWidthHalf Half the width of a single bar.
 * @param offset Space beside a bar (1.0 - bar width).
 * @return A pair containing (starting offset, additional margin between bars).
 */
fun computeJustifyOffsets(
    justifyContent: Int,
    size: Int,
    barWidthHalf: Float,
    offset: Float
): Pair<Float, Float> {
    return when (justifyContent) {
        0 -> {
            val start = -0.5f
            val margin = 0f
            start to margin
        }
        1 -> {
            val start = offset - barWidthHalf
            val margin = 0f
            start to margin
        }
        3 -> {
            // spread the remaining space between the bars
            val start = -0.5f
            // Mode 3 divides the free space among size - 1 gaps; one item gets no margin, avoiding
            // division by zero.
            val margin = if (size > 1) (offset / (size - 1).toFloat()) else 0f
            start to margin
        }
        else -> {
            val start = -barWidthHalf
            val margin = 0f
            start to margin
        }
    }
}

/**
 * Calculates the final offset for a specific bar at a given index.
 *
 * Combines the starting offset, half bar width, index and accumulated margins to compute the
 * X-axis position of a bar. Used by [applyBarOffsets] and [BarXAxisRenderer].
 *
 * @param start Initial offset from justify mode calculations.
 * @param index Zero-based index of the bar.
 * @param barWidthHalf Half the width of a single bar.
 * @param spacer Additional spacing between bars from justify mode.
 * @return The calculated offset value for the bar at the specified index.
 */
fun computeBarOffset(
    start: Float,
    index: Int,
    barWidthHalf: Float,
    spacer: Float
): Float {
    // Each index adds one x unit plus its margin, e.g. start -0.5, half width 0.3, index 2, spacer
    // 0.2 gives 2.2.
    return start + barWidthHalf + index.toFloat() + index.toFloat() * spacer
}
