package com.zennetec.sdk.rest.models.application.report.params.policies.operand

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A name looked up in the form's symbols map.
 */
@Parcelize
data class SymbolOperand(
    @JvmField
    @SerializedName("Name")
    val name: String? = null
) : Operand() {
    @IgnoredOnParcel
    override val operandType: OperandType
        get() = OperandType.SYMBOL
}
