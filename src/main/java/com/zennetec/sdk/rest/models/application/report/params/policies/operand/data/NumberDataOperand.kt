/*
 * Holds a numeric literal from the JSON "Value" key as a Double, so a whole number such as 5 is
 * kept as 5.0; a missing key leaves 0.0.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A number; integers, decimals and dates (as milliseconds) are all compared as doubles.
 */
@Parcelize
data class NumberDataOperand(
    @SerializedName("Value")
    val number: Double = 0.0
) : DataOperand() {
    /**
     * Derived from the class; only number is parceled.
     */
    @IgnoredOnParcel
    override val dataOperandType: DataOperandType
        get() = DataOperandType.NUMBER
}
