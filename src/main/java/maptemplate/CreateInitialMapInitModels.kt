package maptemplate

import app.indoormap.reservation.ReservableItemResponse
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import reservation.ReservationData

/**
 * Builds what a reservation map is opened with from its custom map template: the map's template model
 * and the reservable items of the reservation's floor.
 */
fun interface CreateInitialMapInitModels {
    suspend operator fun invoke(
        customMapTemplate: CustomMapTemplateModel,
        reservationData: ReservationData,
    ): Result<Pair<IndoorMapTemplateModel.MapTemplateModel, ReservableItemResponse>>
}
