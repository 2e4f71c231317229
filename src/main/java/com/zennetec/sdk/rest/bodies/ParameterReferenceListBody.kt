/*
 * Gson maps each constructor property of a request body to the JSON key held in Keys. The body
 * carries search text, pagination and context JSON, the current and dependent values, and screen,
 * group and button ids. Two properties are raw JsonElement trees, so their contents pass through
 * without a fixed model.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * Every property is nullable and defaults to null, so callers set only the fields a request needs
 * through named arguments. The data class gives equality and copy over all eleven properties.
 */
data class ParameterReferenceListBody(

    @SerializedName(Keys.PAGINATION_CONTEXT)
    val paginationContext: JsonElement? = null,

    @SerializedName(Keys.ATTRIBUTES)
    val attributes: Attributes? = null,

    @SerializedName(Keys.DEPENDENT_VALUE)
    val dependentValue: String? = null,

    @SerializedName(Keys.SEARCH_QUERY_STRING)
    val searchQueryString: String? = null,

    @SerializedName(Keys.CONTEXT)
    val context: JsonElement? = null,

    @SerializedName(Keys.PARAMETER_DATA)
    val parameterData: ParameterData? = null,

    @SerializedName(Keys.BUTTON_ID)
    val buttonId: String? = null,

    @SerializedName(Keys.CURRENT_VALUE)
    val currentValue: String? = null,

    @SerializedName(Keys.GROUP_ID)
    val groupId: String? = null,

    @SerializedName(Keys.SCREEN_ID)
    val screenId: String? = null,

    @SerializedName(Keys.FILTER_PARAMS)
    val filterParams: ServerParamValue<*>? = null

) {
    /**
     * This object is internal rather than private, so other code in the module can reuse these key
     * strings. Several keys differ from their property names: attributes is written as
     * InputAttributes, searchQueryString as TextSearch and filterParams as SubmittedFilter.
     */
    internal companion object Keys {
        const val ATTRIBUTES = "InputAttributes"
        const val DEPENDENT_VALUE = "DependentValue"
        const val SEARCH_QUERY_STRING= "TextSearch"
        const val CONTEXT = "Context"
        const val PARAMETER_DATA = "ParameterData"
        const val BUTTON_ID = "ButtonId"
        const val CURRENT_VALUE = "CurrentValue"
        const val GROUP_ID = "GroupId"
        const val PAGINATION_CONTEXT = "PaginationContext"
        const val SCREEN_ID = "ScreenId"
        const val FILTER_PARAMS = "SubmittedFilter"
    }
}
