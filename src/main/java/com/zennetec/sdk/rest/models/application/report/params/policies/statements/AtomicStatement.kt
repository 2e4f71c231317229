/*
 * Models one comparison of a UI policy condition as read from JSON: operation names the test,
 * sourceOperand is typed to an element operand, and destinationOperand may be any Operand
 * subclass. Each field is nullable with a null default, so a missing JSON key leaves it null.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Compares the value of one form element (the source) with an operand (the destination).
 */
@Parcelize
data class AtomicStatement(
    @SerializedName("Operation")
    val operation: Operation? = null,
    @SerializedName("SourceOperand")
    val sourceOperand: ElementOperand? = null,
    @SerializedName("DestinationOperand")
    val destinationOperand: Operand? = null
) : Statement() {

    /**
     * Fixed per class and kept out of the parcel.
     */
    @IgnoredOnParcel
    override val statementType: StatementType
        get() = StatementType.ATOMIC

    enum class Operation {
        @SerializedName("Equals") Equals,
        @SerializedName("Contains") Contains,
        @SerializedName("OneOf") OneOf,
        @SerializedName("GreaterThan") GreaterThan,
        @SerializedName("LessThan") LessThan,
        @SerializedName("EqualsGreaterThan") EqualsGreaterThan,
        @SerializedName("EqualsLessThan") EqualsLessThan,
        @SerializedName("Empty") Empty,
        @SerializedName("RegEx") RegEx
    }
}
