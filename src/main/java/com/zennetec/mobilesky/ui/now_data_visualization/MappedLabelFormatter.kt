/*
 * Labels x values by exact lookup in the optional map, falling back to the list's index-based
 * label.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.components.AxisBase

class MappedLabelFormatter(
    labels: List<String>,
    private val labelMap: Map<Float, String>?
) : IndexAxisValueFormatter(labels) {

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return labelMap?.get(value)
            ?: super.getAxisLabel(value, axis)
    }
}
