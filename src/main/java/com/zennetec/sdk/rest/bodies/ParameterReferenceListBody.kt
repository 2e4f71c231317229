package com.zennetec.sdk.rest.bodies

import ca.c
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * Request body for a parameter reference list lookup. Every field is optional and defaults to
 * null, so a caller sets only the fields a given lookup needs.
 */
internal data class ParameterReferenceListBody(

    @c(Keys.PAGINATION_CONTEXT)
    val paginationContext: JsonElement? = null,

    @c(Keys.ATTRIBUTES)
    val attributes: Attributes? = null,

    @c(Keys.DEPENDENT_VALUE)
    val dependentValue: String? = null,

    @c(Keys.SEARCH_QUERY_STRING)
    val searchQueryString: String? = null,

    @c(Keys.CONTEXT)
    val context: JsonElement? = null,

    @c(Keys.PARAMETER_DATA)
    val parameterData: ParameterData? = null,

    @c(Keys.BUTTON_ID)
    val buttonId: String? = null,

    @c(Keys.CURRENT_VALUE)
    val currentValue: String? = null,

    @c(Keys.GROUP_ID)
    val groupId: String? = null,

    @c(Keys.SCREEN_ID)
    val screenId: String? = null,

    @c(Keys.FILTER_PARAMS)
    val filterParams: ServerParamValue<*>? = null

) {
    /**
     * Wire names differ from property names: attributes is sent as InputAttributes,
     * searchQueryString as TextSearch and filterParams as SubmittedFilter. Renaming a property
     * does not change the JSON.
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
