/*
 * Lists the error kinds that a ReservationsViewState.Error carries; the wrapper view model always
 * sets IndoorMapError.
 */
package app.reservationview

enum class ReservationErrorType {
    IndoorMapError,
    NoReservableItems,
}
