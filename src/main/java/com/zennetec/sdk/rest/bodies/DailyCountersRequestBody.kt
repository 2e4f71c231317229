package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * A parent body class which represents the request body to fetch counters for a document.
 *
 * @property documentId the document id
 * @property timeZoneId the timezone id
 * @property parameterData the parameter data
 * @property submittedForm the submitted form
 */
open class DailyCountersRequestBody(
    @SerializedName("TimeZoneId") open val timeZoneId: String,
    @SerializedName("DocumentId") open val documentId: String,
    @SerializedName("Context") open val documentContext: JsonElement?,
    @SerializedName("SubmittedForm") open val submittedForm: SubmittedForm?,
    @SerializedName("ParameterData") open val parameterData: ParameterData?,
    @SerializedName("SubmittedFilter") open val submittedFilterForm: ServerParamValue<*>?,
    @SerializedName("QueryParameters") open val queryParameters: QueryParameters?,
)
