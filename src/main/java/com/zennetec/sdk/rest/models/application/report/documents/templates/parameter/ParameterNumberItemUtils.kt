package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number formatting shared by the number input's text field and slider: values are written out in
 * plain notation without trailing zeros (so "1.50" shows as "1.5" and "1E3" as "1000").
 */
object ParameterNumberItemUtils {

    /** [value] in plain notation; null, blank or non-numeric text is returned as given ("" for null). */
    fun getPreciseFloatValue(value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value.orEmpty()
        return number.stripTrailingZeros().toPlainString()
    }

    /**
     * [value] moved to the nearest step of the input's stepSize, counted from its min (0 without a
     * min); without a usable stepSize the value is only written out in plain notation.
     */
    fun roundToStepSize(value: Float, input: Input): String {
        val number = value.toBigDecimal()
        val step = input.attributes?.stepSize?.toBigDecimalOrNull()
        if (step == null || step.signum() <= 0) {
            return number.stripTrailingZeros().toPlainString()
        }
        val min = input.attributes?.min?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val steps = number.subtract(min).divide(step, 0, RoundingMode.HALF_UP)
        return min.add(steps.multiply(step)).stripTrailingZeros().toPlainString()
    }
}
