package app.filters.callbacks

/**
 * Callback for implementing a side change.
 */
interface SideChangeListener {
    /**
     * The argument is true when the left-hand value changed.
     */
    fun onSideChanged(isOnLeftChanged: Boolean)
}
