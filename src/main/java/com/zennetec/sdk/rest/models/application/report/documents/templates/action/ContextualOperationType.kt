package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import ca.c

/**
 * The annotated names are the serialized values; renaming a constant is fine only if the
 * annotation is kept.
 */
enum class ContextualOperationType {
    @c("Cancel") Cancel,
    @c("Proceed") Proceed
}
