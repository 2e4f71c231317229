package com.zennetec.sdk.rest.models.application.report.params.policies.statements

import com.google.gson.annotations.SerializedName

/**
 * Statement kinds as named in a statement's "Type", and the class each is read into.
 */
enum class StatementType(val classOf: Class<out Statement>) {
    @SerializedName("Atomic") ATOMIC(AtomicStatement::class.java),
    @SerializedName("Compound") COMPOUND(CompoundStatement::class.java)
}
