package templatemodel

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Builds the fentelin (wayfinding) screen's template model from a custom map template; fails when
 * the template lacks what wayfinding needs.
 */
interface WayfindingTemplateModelFactory {
    fun create(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel>
}
