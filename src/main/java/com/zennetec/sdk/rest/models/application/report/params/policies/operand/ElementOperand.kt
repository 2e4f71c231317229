package com.zennetec.sdk.rest.models.application.report.params.policies.operand

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The current value of the form element with this id.
 */
@Parcelize
data class ElementOperand(
    @JvmField
    @SerializedName("Id")
    val id: String? = null
) : Operand() {
    @IgnoredOnParcel
    override val operandType: OperandType
        get() = OperandType.ELEMENT
}
