package app.chart.donut

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry

/**
 * A legend entry that also carries an amount label for its slice.
 *
 * @param label        Primary legend text - the slice / category name.
 * @param labelForm    Shape drawn in front of the label.
 * @param formSize     Size of the legend-form shape.
 * @param formLineWidth Width of the form stroke.
 * @param formColor    Color used to draw the legend form shape.
 * @param amountLabel  Pre-formatted amount string shown with [label].
 */
class AmountLabeledForm(
    label: String,
    labelForm: Legend.LegendForm,
    formSize: Float,
    formLineWidth: Float,
    formColor: Int,
    val amountLabel: String,
) : LegendEntry(
        label,
        labelForm,
        formSize,
        formLineWidth,
        null,
        formColor,
    )
