package com.zennetec.sdk.rest.responces

import ca.c

/**
 * Document stays null when the response carries no Document key.
 */
data class ParameterReferenceListResponse(
    @c("Document")
    val document: Document? = null
)
