package com.zennetec.sdk.rest.models.application.report.documents

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads a stored raw document JSON into a FullDocumentNetworkModel with the session's Gson (which
 * knows the template, action and cell adapters).
 */
class FullDocumentNetworkModelJsonDeserializer @Inject constructor(private val gson: Gson) {

    /**
     * The document, or null when the JSON is not a document.
     */
    fun deserialize(json: JsonElement): FullDocumentNetworkModel? =
        try {
            gson.fromJson(json, FullDocumentNetworkModel::class.java)
        } catch (e: JsonParseException) {
            Timber.e(e, "Unreadable document JSON")
            null
        }
}
