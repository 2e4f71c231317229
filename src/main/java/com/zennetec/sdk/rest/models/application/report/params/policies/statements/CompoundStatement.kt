/*
 * Nests statements into a tree: each entry of subStatements is itself an atomic or compound
 * Statement, and logicalType says how they combine; both stay null when their JSON keys are
 * missing.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Joins sub-statements with And or Or; Not negates the first sub-statement.
 */
@Parcelize
data class CompoundStatement(
    @SerializedName("LogicalType")
    val logicalType: LogicalType? = null,
    @SerializedName("SubStatements")
    val subStatements: List<Statement>? = null
) : Statement() {

    /**
     * Fixed per class and kept out of the parcel.
     */
    @IgnoredOnParcel
    override val statementType: StatementType
        get() = StatementType.COMPOUND

    /**
     * Each constant reads from the JSON string of the same name.
     */
    enum class LogicalType {
        @SerializedName("And") And,
        @SerializedName("Or") Or,
        @SerializedName("Not") Not
    }
}
