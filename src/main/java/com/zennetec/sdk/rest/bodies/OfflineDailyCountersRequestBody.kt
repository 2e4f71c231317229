/*
 * Extends DailyCountersRequestBody for offline requests, forwarding five values to it and adding a
 * nullable field serialized as DataSourceDocumentCacheKey.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

/**
 * submittedForm and submittedFilterForm are always passed to the parent as null here; the other
 * five constructor values override parent properties and go to the parent unchanged.
 */
data class OfflineDailyCountersRequestBody(
    override val timeZoneId: String,
    override val documentId: String,
    override val documentContext: JsonElement,
    override val parameterData: ParameterData?,
    override val queryParameters: QueryParameters?,

    // Special offline property that tracks the originating DataSource CacheKey.
    @SerializedName("DataSourceDocumentCacheKey")
    val offlineDataSourceDocumentCacheKey: String?
) : DailyCountersRequestBody(
    timeZoneId,
    documentId,
    documentContext,
    submittedForm = null,
    parameterData = parameterData,
    submittedFilterForm = null,
    queryParameters = queryParameters
)
