package app.indoormap2

/**
 * Interface for receiving location updates from a custom location provider
 */
interface CustomLocationListener {
    /**
     * Called with each new location from the provider.
     */
    fun onLocationChanged(location: CustomLocation)
}
