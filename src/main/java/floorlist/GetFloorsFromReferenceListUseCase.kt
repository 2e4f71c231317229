/*
 * Builds a reference list request from the reservation's floor input and returns the repository's
 * result as is. The only failure raised here is the missing floor input; any other failure comes
 * from the repository call.
 */
package floorlist

import app.indoormap.model.ReferenceListRequest
import app.indoormap.repository.IndoorMapRepository
import reservation.ReservationData
import reservationdata.FloorListResponse
import reservationdata.ReservationDataException

/**
 * Loads the floors of a reservation's floor input through the indoor map's reference list lookup.
 * Without a floor input the result fails with ReservationDataException.FloorInputMissing.
 */
class GetFloorsFromReferenceListUseCase internal constructor(
    private val indoorMapRepository: IndoorMapRepository,
) {
    suspend operator fun invoke(reservationData: ReservationData): Result<FloorListResponse> {
        // A null floor input returns before any request is built, so the repository is not called.
        val floorInput = reservationData.floorInput
            ?: return Result.failure(ReservationDataException.FloorInputMissing)
        // Only the column and the context are filled in. The column is the input attribute's field
        // when there is one, else the input's name; for example, an input named "floor" whose
        // attribute field is "level" queries "level".
        return indoorMapRepository.getFloorsFromReferenceList(
            ReferenceListRequest(
                table = null,
                column = floorInput.attributes?.field ?: floorInput.name,
                query = null,
                searchTerm = null,
                fields = null,
                orderBy = null,
                limit = null,
                offset = null,
                parentTable = null,
                recordId = null,
                context = reservationData.requestContext,
            )
        )
    }
}
