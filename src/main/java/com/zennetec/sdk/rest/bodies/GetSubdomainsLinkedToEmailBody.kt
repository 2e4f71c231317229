package com.zennetec.sdk.rest.bodies

import ca.c

/**
 * Request body holding only the email address to look up linked subdomains.
 */
data class GetSubdomainsLinkedToEmailBody(
    @c("email")
    val email: String
)
