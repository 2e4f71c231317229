package com.dalrorix.sdk.models

/**
 * A downloaded venue, kept as the raw text of the download; the map shows it from [data], and the
 * same text is written to and read back from the map cache.
 */
data class MPIVenueResponse(
    val data: String
)
