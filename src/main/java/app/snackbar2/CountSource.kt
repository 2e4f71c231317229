package app.snackbar2

/**
 * Source of a count value.
 */
interface CountSource {
    /** Current count value */
    fun count(): Int
}
