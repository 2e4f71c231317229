/*
 * Bundles a string value with its display label and owning wrapper id; equality compares all
 * three.
 */
package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

data class StringParamValueItem(
    val paramValueWrapperId: Int,
    val label: String,
    val stringParamValue: StringParamValue
)
