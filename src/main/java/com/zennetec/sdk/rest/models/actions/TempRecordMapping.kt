/*
 * Gson-mapped record linking a table name and record id to a temp id; every field may be null.
 */
package com.zennetec.sdk.rest.models.actions

import com.google.gson.annotations.SerializedName

data class TempRecordMapping(
    @SerializedName("TableName")
    val tableName: String?,
    @SerializedName("RecordId")
    val recordId: String?,
    @SerializedName("TempId")
    val tempId: String?
)
