/*
 * Builds the template model and the reservable items in order and returns them as one Result.
 * Either step's failure becomes the caller's failure.
 */
package maptemplate

import app.indoormap.reservation.ReservableItemResponse
import app.indoormap.template.ReservationMapBuilder
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import indoormap.reservation.resolveLocationSelection
import reservation.ReservationData

/**
 * The reservation map's template model (built by [ReservationMapBuilder]) and the reservable items
 * the custom map template offers for the reservation.
 */
class DefaultCreateInitialMapInitModels(
    private val reservationMapBuilder: ReservationMapBuilder,
) : CreateInitialMapInitModels {
    /**
     * mapCatching runs only after the builder succeeds, and getOrThrow turns a failed location
     * resolution into an exception that mapCatching turns back into a failure, so no pair is built
     * from partial data.
     */
    override suspend fun invoke(
        customMapTemplate: CustomMapTemplateModel,
        reservationData: ReservationData,
    ): Result<Pair<IndoorMapTemplateModel.MapTemplateModel, ReservableItemResponse>> =
        reservationMapBuilder.buildReservation(customMapTemplate).mapCatching { templateModel ->
            templateModel to customMapTemplate.resolveLocationSelection(reservationData).getOrThrow()
        }
}
