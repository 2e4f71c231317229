/*
 * Holds the saved state behind a favorite: an optional submitted filter, submitted form, parameter
 * data, record info and raw JSON document context, which Gson maps from the capitalized JSON keys.
 * The secondary constructor takes the context as text and parses it into a JsonElement before the
 * primary constructor runs. Equality and hashing use only the first four fields, so two contexts
 * that differ only in their document context compare equal.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.annotations.SerializedName

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

class FavoriteContext(
    @SerializedName("SubmittedFilter") val submittedFilter: ServerParamValue<*>? = null,
    @SerializedName("SubmittedForm") val submittedForm: SubmittedForm? = null,
    @SerializedName("ParameterData") val parameterData: ParameterData? = null,
    @SerializedName("RecordInfo") val recordInfo: RecordInfo? = null,
    @SerializedName("Context") val documentContext: JsonElement? = null
) {
    // Takes the document context as a raw JSON string and parses it
    constructor(submittedFilter: ServerParamValue<*>?,
    submittedForm: SubmittedForm?,
    parameterData: ParameterData?,
    recordInfo: RecordInfo?,
    documentContext: String?
    ):this(
        submittedFilter,
        submittedForm,
        parameterData,
        recordInfo,
        if (documentContext != null) {
            // Any exception thrown while parsing malformed text propagates out of the constructor,
            // so no object is built.
            JsonParser().parse(documentContext)
        } else {
            null
        }
    )

    // The document context is not part of the comparison
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteContext) return false

        if (this.submittedFilter != other.submittedFilter) return false
        if (this.submittedForm != other.submittedForm) return false
        if (this.parameterData != other.parameterData) return false
        if (this.recordInfo != other.recordInfo) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so it stays consistent with it. A null field
     * contributes 0, so a context with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = submittedFilter.hashCode()
        result = 31 * result + (submittedForm.hashCode())
        result = 31 * result + (recordInfo.hashCode())
        result = 31 * result + (parameterData.hashCode())
        return result
    }

    /**
     * A null recordInfo makes the result false. The context counts as empty only when record info
     * is present and itself empty, and all other fields, including the document context, are null.
     */
    fun isEmpty(): Boolean {
        return submittedFilter == null
                && submittedForm == null && parameterData == null
                && (recordInfo?.isEmpty() ?: false)
                && (documentContext == null)
    }
}
