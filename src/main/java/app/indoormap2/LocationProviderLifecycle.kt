package app.indoormap2

/**
 * Lifecycle of a particular custom location provider.
 *
 * Simply call [start] to begin providing locations and [stop] to end
 */
interface LocationProviderLifecycle {
    /**
     * Lifecycle: start begins delivering locations, and stop ends delivery.
     */
    fun start()
    fun stop()
}
