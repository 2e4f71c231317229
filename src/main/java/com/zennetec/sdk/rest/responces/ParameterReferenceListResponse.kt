package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel

/**
 * Document stays null when the response carries no Document key.
 */
data class ParameterReferenceListResponse(
    @SerializedName("Document")
    val document: Document? = null
) {
    /** The reference list's document: its content holds the SGV template (groups of items and the item views). */
    data class Document(
        @SerializedName("Content")
        val content: Content? = null
    )

    data class Content(
        @SerializedName("Template")
        val template: SGVTemplateModel<SGVGroup<SGVItem>, SGVItem>? = null
    )
}
