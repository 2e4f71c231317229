package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.google.gson.annotations.SerializedName

/**
 * The record a form shows: its table and its id.
 */
data class RecordInfo(
    @SerializedName("Table")
    val table: String? = null,
    @SerializedName("SysId")
    val sysId: String? = null
) {
    /** True when neither the table nor the id is known. */
    fun isEmpty(): Boolean = table.isNullOrEmpty() && sysId.isNullOrEmpty()
}
