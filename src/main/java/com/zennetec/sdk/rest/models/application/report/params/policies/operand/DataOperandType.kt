package com.zennetec.sdk.rest.models.application.report.params.policies.operand

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.BooleanDataOperand
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.NumberDataOperand
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand

/**
 * Value kinds of a data operand ("DataType"), and the class each is read into. A string list is
 * kept as one comma-separated string.
 */
enum class DataOperandType(val classOf: Class<out DataOperand>) {
    @SerializedName("String") STRING(StringDataOperand::class.java),
    @SerializedName("StringList") STRING_LIST(StringDataOperand::class.java),
    @SerializedName("Number") NUMBER(NumberDataOperand::class.java),
    @SerializedName("Boolean") BOOLEAN(BooleanDataOperand::class.java)
}
