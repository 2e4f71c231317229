package com.zennetec.sdk.rest.models.application.report.params.policies.operand

import com.google.gson.annotations.SerializedName

/**
 * Operand kinds as named in an operand's "Type": a literal value, a named symbol of the form, or a
 * form element whose value is used.
 */
enum class OperandType {
    @SerializedName("Data") DATA,
    @SerializedName("Symbol") SYMBOL,
    @SerializedName("Element") ELEMENT
}
