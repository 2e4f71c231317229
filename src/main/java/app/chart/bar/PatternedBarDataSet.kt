/*
 * Bar data set that answers pattern-index lookups for any bar position and always returns a color,
 * even when none is configured.
 */
package app.chart.bar

import android.graphics.Color
import zenmetix.IndexedValueSource
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

// Bar data set that also provides a pattern index for each bar.
open class PatternedBarDataSet(
    yValues: List<BarEntry>?,
    label: String?,
    private val patterns: List<Int>
) : BarDataSet(yValues, label), IndexedValueSource {

    /**
     * An empty list gives 1. Indices past the end wrap modulo 10, or fall back to the last
     * pattern. For example, with 4 patterns index 13 maps to patterns[3], and index 17 maps to the
     * last one.
     */
    override fun getValueAt(index: Int): Int {
        if (patterns.isEmpty()) return 1
        return if (index < patterns.size) {
            patterns[index]
        } else {
            patterns.getOrNull(index % 10) ?: patterns.last()
        }
    }

    override fun getEntryIndex(e: BarEntry?): Int = mEntries.indexOf(e)

    /**
     * Indices past the list get the last color. If the list is empty, a default fill color and
     * black value text color are added first.
     */
    override fun getColor(index: Int): Int {
        if (index < mColors.size) {
            return mColors[index]
        }
        if (mColors.isEmpty()) {
            mColors.add(Color.rgb(140, 234, 255))
            mValueColors.add(Color.BLACK) // default value text color
        }
        return mColors.last()
    }
}
