package app.di.indoormap

import reservation.ReservationData
import writeback.ParameterScreenWritebackManager as ParameterScreenWritebackData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * This interface is used to create Reservation DTO style data for internal consumption.
 */
interface ReservationDataFactory {
    /**
     * Creates ReservationData from the Input and ParameterScreenWritebackData objects.
     * @param input The Input object containing information about the map.
     * @param parameterScreenWritebackData The ParameterScreenWritebackData object containing information about the parameters.
     * @return The created ReservationData object, or an exception if the data cannot be parsed.
     */
    fun createReservationData(input: Input, parameterScreenWritebackData: ParameterScreenWritebackData): Result<ReservationData>
}
