package errormessages

/** Formats all user-facing error messages as strings. */
interface ErrorMessageFormatter {
    /** Formats the [errorMessage] as a string. */
    fun format(errorMessage: ErrorMessage): String
}
