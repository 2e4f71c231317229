package templatemodel

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Builds the reservation screen's template model from a custom map template; fails when the
 * template lacks what the reservation map needs.
 */
interface ReservationTemplateModelFactory {
    fun create(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.ReservationTemplateModel>
}
