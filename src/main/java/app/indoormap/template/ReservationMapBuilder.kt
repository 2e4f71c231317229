/*
 * Registers a custom map's views through the shared resolver, then returns the reservation
 * template model from the factory; only the factory's Result reaches the caller.
 */
package app.indoormap.template

import app.cache.SgvItemStore
import templatemodel.ReservationTemplateModelFactory
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

class ReservationMapBuilder(
    sgvItemRepository: SgvItemStore,
    private val reservationTemplateModelFactory: ReservationTemplateModelFactory
) : CustomMapResolver(sgvItemRepository) {

    fun buildReservation(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.ReservationTemplateModel> {
        // The template model is created whether or not resolving the custom map succeeded.
        resolveCustomMap(customMapTemplateModel)
        // Any resolution error stops here, so callers cannot tell whether the views were stored.
        return reservationTemplateModelFactory.create(customMapTemplateModel)
    }
}
