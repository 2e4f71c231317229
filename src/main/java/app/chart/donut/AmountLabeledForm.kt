package app.chart.donut

import f4.e_2
import f4.f_2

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
    labelForm: e_2.c,
    formSize: Float,
    formLineWidth: Float,
    formColor: Int,
    val amountLabel: String,
) : f_2(
        label,
        labelForm,
        formSize,
        formLineWidth,
        null,
        formColor,
    )
