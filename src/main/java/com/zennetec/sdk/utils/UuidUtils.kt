package com.zennetec.sdk.utils

import java.util.Locale
import java.util.UUID

object UuidUtils {

    /**
     * Returns the UUID as 32 lowercase hex characters without dashes, the id form the server uses.
     */
    @JvmStatic
    fun format(uuid: UUID): String = uuid.toString().replace("-", "").lowercase(Locale.ROOT)
}
