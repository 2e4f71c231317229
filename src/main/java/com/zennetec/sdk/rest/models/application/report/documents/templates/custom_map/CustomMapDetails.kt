package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where a custom map item lies: the floor (its id and name) and the id of the floor input the
 * item answers to in a reservation form.
 */
@Parcelize
data class CustomMapDetails(
    @SerializedName("FloorId")
    val floorId: String? = null,
    @SerializedName("FloorName")
    val floorName: String? = null,
    @SerializedName("InputFloorId")
    val inputFloorId: String? = null
) : Parcelable
