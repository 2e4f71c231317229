/*
 * Body wrapping one mutable PreferenceRequest, serialized under the key preference.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

class NotificationSettingsUpdateIndividualRequest(
    @SerializedName("preference")
    var preference: PreferenceRequest
)
