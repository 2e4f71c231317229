/*
 * Lists the two contextual operation types, which Gson maps from the JSON strings Cancel and
 * Proceed.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

enum class ContextualOperationType {
    @SerializedName("Cancel") Cancel,
    @SerializedName("Proceed") Proceed
}
