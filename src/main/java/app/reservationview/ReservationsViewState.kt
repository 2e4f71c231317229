/*
 * States of loading reservations: loading, success with the custom map template and reservation
 * data, or an error.
 */
package app.reservationview

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import reservation.ReservationData

sealed class ReservationsViewState {
    object Loading : ReservationsViewState()
    data class Success(
        val customMapTemplateModel: CustomMapTemplateModel,
        val reservationData: ReservationData
    ) : ReservationsViewState()

    data class Error(
        private val throwable: Throwable,
        private val indoorMapReservationsError: ReservationErrorType
    ) :
        ReservationsViewState() {
        /**
         * Only the error type is exposed and the throwable stays private, so consumers can branch
         * on the type but cannot read the cause.
         */
        val error: ReservationErrorType
            get() = indoorMapReservationsError
    }
}
