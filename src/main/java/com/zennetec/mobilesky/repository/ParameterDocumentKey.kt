/*
 * Builds the map key that groups parameter value requests by document. Two keys are equal when the
 * document id and the context record match. The request context JSON is parsed with Gson and kept
 * only if its contextType is "record", compared without regard to case. Anything else, including
 * null, falls back to a GLOBAL record, so every non-record context of one document shares one key.
 */
package com.zennetec.mobilesky.repository

import com.google.gson.Gson
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.bodies.ContextRecord
import java.util.Locale

/**
 * An object to store the information needed to uniquely identify a DocumentRecord for requesting parameter values.
 */
internal class ParameterDocumentKey(documentKey: DocumentKey) {
    private val documentId: String
    private val contextRecord: ContextRecord

    private fun parseRecordContext(contextJson: String?): ContextRecord? {
        contextJson ?: return null

        // Malformed JSON makes fromJson throw, and the exception propagates out of the
        // constructor.
        return Gson().fromJson(contextJson, ContextRecord::class.java)?.takeIf { record ->
            record.contextType?.lowercase(Locale.ROOT) == "record"
        }
    }

    init {
        documentId = documentKey.documentId

        contextRecord = parseRecordContext(documentKey.requestContext) ?: ContextRecord(null, null, "GLOBAL")
    }

    /**
     * Combines the same two fields that equals compares, so equal keys always hash alike.
     */
    override fun hashCode(): Int {
        var result = documentId.hashCode()
        result = 31 * result + contextRecord.hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj?.javaClass != ParameterDocumentKey::class.java) return false
        val other = obj as ParameterDocumentKey
        if (documentId != other.documentId) return false
        if (contextRecord != other.contextRecord) return false
        return true
    }
}
