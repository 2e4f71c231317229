package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/** The post list body (no fields used yet). */
open class PostListBody {
    /** The list parameter whose values are asked for. */
    @SerializedName("ParameterId") var parameterId: String? = null

    @SerializedName("ReportId") var reportId: String? = null

    @SerializedName("TableName") var tableName: String? = null

    @SerializedName("FieldName") var fieldName: String? = null

    @SerializedName("Filter") var filter: String? = null

    @SerializedName("TextSearch") var textSearch: String? = null

    /** The values the list depends on (the form's other parameters), converted for the server. */
    @SerializedName("Parameters") var parameters: List<ServerParamValue<*>>? = null

    @SerializedName("ContextKey") var contextKey: String? = null

    @SerializedName("DefaultValueId") var defaultValueId: String? = null

    @SerializedName("ActionId") var actionId: String? = null

    @SerializedName("Context") var requestContext: String? = null

    /** The number of items already loaded: the page starts after them. */
    @SerializedName("Offset") var offset: Int? = null

    @SerializedName("StartId") var startId: String? = null
}
