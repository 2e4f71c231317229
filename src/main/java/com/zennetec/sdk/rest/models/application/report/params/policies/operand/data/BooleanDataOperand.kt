/*
 * Holds a true/false literal read from the JSON "Value" key for a policy comparison; when the key
 * is missing, isTrue stays false.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A true or false value.
 */
@Parcelize
data class BooleanDataOperand(
    @SerializedName("Value")
    val isTrue: Boolean = false
) : DataOperand() {
    /**
     * The kind is fixed by the class, so only isTrue goes into the parcel.
     */
    @IgnoredOnParcel
    override val dataOperandType: DataOperandType
        get() = DataOperandType.BOOLEAN
}
