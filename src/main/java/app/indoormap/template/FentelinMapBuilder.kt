/*
 * Builds the Fentelin template model only after the custom map resolves. A resolution failure is
 * returned as a failed Result. The getOrThrow call inside mapCatching turns a factory failure into
 * a failure of the outer Result as well.
 */
package app.indoormap.template

import app.cache.SgvItemStore
import templatemodel.WayfindingTemplateModelFactory as FentelinTemplateModelFactory
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

class FentelinMapBuilder(
    sgvItemRepository: SgvItemStore,
    private val fentelinTemplateModelFactory: FentelinTemplateModelFactory
) : CustomMapResolver(sgvItemRepository) {

    fun buildFentelin(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel> {
        return resolveCustomMap(customMapTemplateModel).mapCatching {
            fentelinTemplateModelFactory.create(customMapTemplateModel).getOrThrow()
        }
    }
}
