package com.zennetec.sdk.rest.models.application.report.params.policies.operand

/**
 * A literal value; its data type tells which subclass holds it.
 */
abstract class DataOperand : Operand() {

    abstract val dataOperandType: DataOperandType

    override val operandType: OperandType
        get() = OperandType.DATA
}
