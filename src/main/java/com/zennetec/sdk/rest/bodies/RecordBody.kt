package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** A record by table and sys id, for the record document request. */
data class RecordBody(
    @SerializedName("Table") val tableName: String,
    @SerializedName("RecordId") val recordId: String,
)
