/*
 * Extends GetGroupBody for offline requests: all eight request values go straight to the parent
 * constructor by name, and only the nullable DataSourceDocumentCacheKey field is added here.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * Apart from the cache key these are plain constructor arguments, not properties, so this class
 * stores only that key and leaves handling of the rest, such as the string documentContext, to
 * GetGroupBody.
 */
internal class OfflineGetGroupBody(
    groupId: String,
    paginationContext: String?,
    documentId: String,
    params: List<ServerParamValue<*>>?,
    parameterData: ParameterData?,
    documentContext: String?,
    filterParams: ServerParamValue<*>?,
    queryParameters: QueryParameters?,

    // Special offline property that tracks the originating DataSource CacheKey.
    @SerializedName("DataSourceDocumentCacheKey")
    val offlineDataSourceDocumentCacheKey: String?
) : GetGroupBody(
    queryParameters = queryParameters,
    groupId = groupId,
    paginationContext = paginationContext,
    documentId = documentId,
    params = params,
    parameterData = parameterData,
    documentContext = documentContext,
    filterParams = filterParams
)
