package app.chart2

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Represents a selected point in a chart, encapsulating a data entry and its associated highlight information.
 *
 * @property entry The data entry corresponding to the selected point. It may be null if no data is selected.
 * @property h The highlight object associated with the selected point. It provides additional metadata
 * or visual highlighting details, allowing customization of the selected point representation.
 */
data class ChartSelectedPoint(var entry: Entry?, val h: Highlight? = null)
