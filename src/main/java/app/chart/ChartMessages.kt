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

    /**
     * This version has no text for the not-configured and idle states (no string in res/ and the
     * repository never reports them), so by default these return null and match no server message.
     */
    fun getNotConfiguredMessage(): String? = null
    fun getIdleMessage(): String? = null
}
