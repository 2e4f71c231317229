package com.zennetec.sdk.rest.bodies

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * [ContextRecord] is a parcelable data class describing a record and the table it belongs to.
 */
@Parcelize
public data class ContextRecord(
    @SerializedName(value = "RecordId")
    val recordId: String? = null,
    @SerializedName(value = "TableName")
    val tableName: String? = null,
    @SerializedName(value = "ContextType")
    val contextType: String? = null,
) : Parcelable
