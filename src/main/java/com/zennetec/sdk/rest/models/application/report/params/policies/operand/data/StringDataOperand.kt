/*
 * Holds a text literal from "Value" together with an optional "DataType" that can mark it as
 * another data kind; @JvmOverloads gives Java callers constructors taking none, one or both
 * arguments.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType
import kotlinx.parcelize.Parcelize

/**
 * A text value (or a comma-separated list of texts, for a string list).
 */
@Parcelize
data class StringDataOperand @JvmOverloads constructor(
    @SerializedName("Value")
    val string: String? = null,
    @SerializedName("DataType")
    private val type: DataOperandType? = null
) : DataOperand() {
    /**
     * A null type means STRING; type is itself a constructor property, so the chosen kind survives
     * parceling.
     */
    override val dataOperandType: DataOperandType
        get() = type ?: DataOperandType.STRING
}
