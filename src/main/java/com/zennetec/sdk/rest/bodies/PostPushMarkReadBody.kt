/*
 * Gson request body listing the types and mobile request ids to mark as read; both arrays default
 * to empty.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

internal class PostPushMarkReadBody(
    @SerializedName(Keys.TYPES)
    val types: Array<String> = emptyArray(),

    @SerializedName(Keys.MOBILE_REQUEST_IDS)
    val mobileRequestIds: Array<String> = emptyArray(),
) {
    private companion object Keys {
        const val TYPES = "types"
        const val MOBILE_REQUEST_IDS = "mobileRequestIds"
    }
}
