/*
 * Declares suspending lookups for a custom map template and a floor list, each returning its
 * outcome wrapped in Result.
 */
package app.indoormap.repository

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import app.indoormap.model.FloorsResponse
import app.indoormap.model.ReferenceListRequest

internal interface IndoorMapRepository {
    /**
     * All five arguments are nullable, so a caller may leave any of them out.
     */
    suspend fun getCustomMapTemplateModel(
        input: Input?,
        buttonId: String?,
        parameterData: ParameterData?,
        contextAsJsonElement: JsonElement?,
        allInputs: List<Input>?
    ): Result<CustomMapTemplateModel>

    /**
     * Takes one non-null request and yields the floors as a FloorsResponse.
     */
    suspend fun getFloorsFromReferenceList(
        request: ReferenceListRequest
    ): Result<FloorsResponse>
}
