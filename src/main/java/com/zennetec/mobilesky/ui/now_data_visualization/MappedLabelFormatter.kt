package com.zennetec.mobilesky.ui.now_data_visualization

class MappedLabelFormatter(
    labels: List<String>,
    private val labelMap: Map<Float, String>?
) : h4.e_2(labels) {

    override fun a(value: Float, axis: f4.a_2): String {
        // An exact match in the map wins. Other values fall back to index-based labels from the
        // list.
        return labelMap?.get(value)
            ?: super.a(value, axis)
    }
}
