package com.zennetec.sdk.rest.models.actions

import com.google.gson.annotations.SerializedName
import com.google.android.gms.location.LocationRequest

enum class Accuracy {

    @SerializedName("high")
    High,

    @SerializedName("medium")
    Medium,

    @SerializedName("low")
    Low;

    companion object {

        /**
         * Converts the [Accuracy] value into a priority value, as defined by [LocationRequest]
         * from [LocationRequest.PRIORITY_HIGH_ACCURACY],
         * [LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY],
         * [LocationRequest.PRIORITY_LOW_POWER].
         *
         * If [accuracy] is null, then return [LocationRequest.PRIORITY_NO_POWER].
         */
        @JvmStatic
        fun toPriority(accuracy: Accuracy?) =
            when (accuracy) {
                // The trailing numbers are the LocationRequest constant values, ordered from most
                // to least power use.
                High -> LocationRequest.PRIORITY_HIGH_ACCURACY // 100
                Medium -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY // 102
                Low -> LocationRequest.PRIORITY_LOW_POWER // 104
                else -> LocationRequest.PRIORITY_NO_POWER // 105
            }
    }
}
