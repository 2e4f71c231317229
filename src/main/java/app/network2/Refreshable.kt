package app.network2

/**
 * Interface that can be implemented by any object that can be refreshed.
 */
interface Refreshable {
    /**
     * Refreshes the implementing object.
     */
    fun refresh()
}
