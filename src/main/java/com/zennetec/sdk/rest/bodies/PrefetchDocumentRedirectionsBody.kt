/*
 * Gson request body wrapping a required, non-null list of Redirection entries under the
 * PrefetchDocumentRedirections key.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.Redirection

data class PrefetchDocumentRedirectionsBody(
    @SerializedName(Keys.PREFETCH_DOCUMENT_REDIRECTION)
    val prefetchDocumentRedirections: List<Redirection>
) {
    private companion object Keys {
        const val PREFETCH_DOCUMENT_REDIRECTION = "PrefetchDocumentRedirections"
    }
}
