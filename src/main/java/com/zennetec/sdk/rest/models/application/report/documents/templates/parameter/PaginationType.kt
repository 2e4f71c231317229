package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import ca.c

/**
 * Defines different types of pagination.
 */
enum class PaginationType {
    /**
     * Serialized names are lowercase, so renaming a constant does not change the wire value.
     */
    @c("all")
    ALL,

    @c("category")
    CATEGORY,

    @c("off")
    OFF
}
