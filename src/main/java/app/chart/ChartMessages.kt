package app.chart

/**
 * Interface for chart messages
 */
interface ChartMessages {
    /**
     * Each method returns display text for one chart state, so callers need no resources.
     */
    fun getNoDataMessage(): String
    fun getMultipleYValuesError(): String
    fun getContentErrorMessage(): String
    fun getPermissionRequiredMessage(): String
    fun getUnsupportedTypeMessage(): String
}
