package errormessages

/**
 * All errors that can be displayed to users.
 */
sealed class ErrorMessage {
    /** Displayed when focusing on a place fails. */
    object FocusFailed : ErrorMessage()

    /**
     * Used as generic fallback.
     */
    object UnexpectedError : ErrorMessage()
}
