package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import ca.c

/**
 * Response wrapper whose "result" key carries the custom map bundle URL, or null when absent.
 */
data class CustomMapTokenResponse(
    @c("result")
    val result: CustomMapBundleUrl?
)
