package app.reservation.parser

/**
 * A parser for reservation data values.
 */
interface ReservationValueParser {
    /**
     * Results are untyped; callers cast the success value themselves.
     */
    fun parseInputValue(rawInputValue: Any): Result<Any>
    fun parseFloorSelection(rawFloorInputValue: Any): Result<Any>
}
