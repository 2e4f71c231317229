/*
 * Gson-mapped, parcelable pair of nullable RunKeys and Script strings; both default to null, so
 * OfflineScript() is valid.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineScript(
    @SerializedName("RunKeys")
    var runKeys: String? = null,

    @SerializedName("Script")
    var script: String? = null
): Parcelable
