/*
 * Enum whose constants Gson reads and writes as the strings START and STOP.
 */
package com.zennetec.sdk.rest.models.actions

import com.google.gson.annotations.SerializedName

enum class TrackingAction {

    /**
     * Starts tracking.
     */
    @SerializedName("START")
    Start,

    /**
     * Stops tracking.
     */
    @SerializedName("STOP")
    Stop
}
