package app.indoormap

/**
 * Interface for observers of bearing changes.
 */
interface BearingListener {
    /**
     * Called with the new bearing each time it changes.
     */
    fun onBearingChanged(bearing: Double)
}
