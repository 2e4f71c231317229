package com.zennetec.sdk.rest.models.application.report.params.policies.operand

import android.os.Parcelable

/**
 * One side of a policy comparison.
 */
abstract class Operand : Parcelable {
    abstract val operandType: OperandType
}
