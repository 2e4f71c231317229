/*
 * Contract for fetching parameter reference values as a Single. Every argument is nullable, and
 * implementations decide how to combine paging, attributes, current and dependent values, search
 * text, JSON context, screen data, filters, the previous document and the group.
 */
package com.zennetec.sdk

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single

interface ParameterReferenceSource {

    fun fetchParameterReferences(
            paginationKey: TitleBinder?,
            attributes: Attributes?,
            dependentVariableValue: String?,
            queryString: String?,
            context: JsonElement?,
            parameterData: ParameterData?,
            buttonId: String?,
            variableValue: String?,
            filterValues: List<ParamValue<*>>?,
            previousDocumentId: String?,
            selectedGroupId: String?): Single<ParameterReferenceListResponse>
}
