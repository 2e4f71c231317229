package app.reservationview

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel

/**
 * Holds the view models used for indoor map reservations.
 *
 * @property indoorMapReservationViewModel The view model that manages reservations.
 * @property parameterViewModel The parameter view model.
 */
data class ReservationViewModels(
    val indoorMapReservationViewModel: IndoorMapReservationViewModel,
    val parameterViewModel: ParameterViewModel,
)
