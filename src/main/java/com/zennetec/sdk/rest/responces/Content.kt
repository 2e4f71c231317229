package com.zennetec.sdk.rest.responces

import ca.c

/**
 * Template defaults to null when the "Template" key is absent.
 */
data class Content(
        @c("Template")
        val template: Template? =null
)
