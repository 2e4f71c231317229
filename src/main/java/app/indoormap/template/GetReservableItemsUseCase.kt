/*
 * Fetches a custom map template for a reservation request, registers its views through
 * resolveCustomMap and then narrows it to the selected location with resolveLocationSelection.
 * Repository failures pass through fold unchanged.
 */
package app.indoormap.template

import app.cache.SgvItemStore
import reservation.ReservationData
import app.indoormap.repository.IndoorMapRepository
import app.indoormap.reservation.ReservableItemResponse
import indoormap.reservation.resolveLocationSelection

class GetReservableItemsUseCase internal constructor(
    sgvItemRepository: SgvItemStore,
    private val indoorMapRepository: IndoorMapRepository,
) : CustomMapResolver(sgvItemRepository) {

    suspend operator fun invoke(
        reservationData: ReservationData
    ): Result<ReservableItemResponse> {
        return indoorMapRepository
            .getCustomMapTemplateModel(
                input = reservationData.input,
                buttonId = reservationData.buttonId,
                parameterData = reservationData.parameterData,
                contextAsJsonElement = reservationData.requestContext,
                allInputs = reservationData.allInputLists
            )
            .mapCatching { customMapTemplateModel ->
                resolveCustomMap(customMapTemplateModel)
                // The Result of resolveCustomMap is not checked, so the template model is passed
                // on even if registering its views failed.
                customMapTemplateModel
            }.fold(
                onSuccess = { reservationTemplateModel ->
                    runCatching {
                        // runCatching turns both a failed selection result and any thrown
                        // exception into a failed Result.
                        reservationTemplateModel
                            .resolveLocationSelection(reservationData)
                            .getOrThrow()
                    }
                },
                onFailure = { Result.failure(it) }
            )
    }
}
