package com.zennetec.sdk.rest.bodies

import ca.c

/**
 * Plain class, not a data class, so arrays are compared by reference.
 */
internal class PostPushMarkReadBody(
    @c(Keys.TYPES)
    val types: Array<String> = emptyArray(),

    @c(Keys.MOBILE_REQUEST_IDS)
    val mobileRequestIds: Array<String> = emptyArray(),
) {
    private companion object Keys {
        const val TYPES = "types"
        const val MOBILE_REQUEST_IDS = "mobileRequestIds"
    }
}
