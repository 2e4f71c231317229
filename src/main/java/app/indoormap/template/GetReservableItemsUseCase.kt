package app.indoormap.template

import app.cache.SgvItemStore
import app.indoormap.data.ReservationData
import app.indoormap.repository.IndoorMapRepository
import app.indoormap.reservation.ReservableItemResponse
import indoormap.reservation.resolveLocationSelection

class GetReservableItemsUseCase(
    sgvItemRepository: SgvItemStore,
    private val indoorMapRepository: IndoorMapRepository,
) : CustomMapResolver(sgvItemRepository) {

    /**
     * Fetches the template, stores its views, then turns the model into the location selection
     * response.
     */
    suspend operator fun invoke(
        reservationData: ReservationData
    ): Result<ReservableItemResponse> {
        return indoorMapRepository
            .getCustomMapTemplateModel(
                input = reservationData.input,
                locationId = reservationData.locationId,
                queryParam = reservationData.parameterData,
                searchQuery = reservationData.jsonElement,
                inputs = reservationData.inputs
            )
            .mapCatching { customMapTemplateModel ->
                resolveCustomMap(customMapTemplateModel)
                // The resolve result is dropped, so a store failure does not stop the response
                // being built.
                customMapTemplateModel
            }.fold(
                onSuccess = { reservationTemplateModel ->
                    runCatching {
                        reservationTemplateModel
                            .resolveLocationSelection(reservationData)
                            .getOrThrow()
                    }
                },
                onFailure = { Result.failure(it) }
            )
    }
}
