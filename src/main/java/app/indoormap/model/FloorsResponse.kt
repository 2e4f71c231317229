package app.indoormap.model

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse

/**
 * The floors a reference list lookup returned: the items of its list template, in order.
 */
data class FloorsResponse(
    val floors: List<SGVItem>
) {
    companion object {
        /** A response without a document or template gives no floors. */
        fun fromResponse(response: ParameterReferenceListResponse): FloorsResponse =
            FloorsResponse(response.document?.content?.template?.items.orEmpty())
    }
}
