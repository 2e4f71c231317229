/*
 * Passes a reservation's map input, button id, parameter data, request context and input lists to
 * the indoor map repository in one call and returns the repository's Result unchanged.
 */
package maptemplate

import app.indoormap.repository.IndoorMapRepository
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import reservation.ReservationData

/**
 * Loads the custom map template of a reservation's map input from the instance.
 */
class GetCustomMapTemplateUseCase internal constructor(
    private val indoorMapRepository: IndoorMapRepository,
) {
    suspend fun execute(reservationData: ReservationData): Result<CustomMapTemplateModel> =
        indoorMapRepository.getCustomMapTemplateModel(
            input = reservationData.mapInput,
            buttonId = reservationData.buttonId,
            parameterData = reservationData.parameterData,
            contextAsJsonElement = reservationData.requestContext,
            allInputs = reservationData.allInputLists,
        )

    /**
     * The operator form lets callers invoke the use case like a function. It makes exactly the
     * same call as execute.
     */
    suspend operator fun invoke(reservationData: ReservationData): Result<CustomMapTemplateModel> = execute(reservationData)
}
