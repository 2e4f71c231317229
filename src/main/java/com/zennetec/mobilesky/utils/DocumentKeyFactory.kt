package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import javax.inject.Inject

// Creates DocumentKey instances
class DocumentKeyFactory @Inject constructor() {

    // Creates a DocumentKey, using an empty list when no param values are given
    fun create(
        documentId: String,
        paramValues: List<ParamValue<*>>? = null,
        parameterData: ParameterData? = null,
        requestContext: String? = null
    ): DocumentKey {
        // Null param values become an empty list here, so keys from this method never hold null
        // params.
        return DocumentKey(
            documentId = documentId,
            paramValues = paramValues ?: emptyList(),
            parameterData = parameterData,
            requestContext = requestContext
        )
    }

    // Creates a DocumentKey from just an ID and a request context
    fun createMinimal(documentId: String, requestContext: String?): DocumentKey {
        // Unlike create, params stay null, so this key does not equal one from create with the
        // same id and context.
        return DocumentKey(
            documentId = documentId,
            paramValues = null,
            parameterData = null,
            requestContext = requestContext
        )
    }
}
