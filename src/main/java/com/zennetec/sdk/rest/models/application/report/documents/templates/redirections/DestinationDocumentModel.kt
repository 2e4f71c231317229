/*
 * Redirect target filled by Gson: an item id, a privately set full document and raw JSON context;
 * marked for Parceler so it can cross Android component boundaries.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import androidx.core.text.HtmlCompat
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import org.parceler.Parcel

@Parcel
class DestinationDocumentModel {

    @SerializedName("ItemId")
    var itemId: String? = null

    @SerializedName("Document")
    var fullDocumentNetworkModel: FullDocumentNetworkModel? = null
        private set

    @SerializedName("Context")
    var context: JsonElement? = null

    /**
     * Renders the context JSON as text, then HTML-decodes it so entities become plain characters;
     * null when there is no context.
     */
    val requestContext: String?
        get() {
            if (context != null) {
                return HtmlCompat.fromHtml(
                    context.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()
            }
            return null
        }

}
