/*
 * Poll status as Gson reads it: "success" or "processing".
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName

enum class PollingStatusEntity {
    @SerializedName("success") Success,
    @SerializedName("processing") Processing
}
