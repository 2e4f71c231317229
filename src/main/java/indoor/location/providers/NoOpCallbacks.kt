package indoor.location.providers

import tracking.IndoorLocationProvider

// Does nothing on either call.
class NoOpCallbacks : IndoorLocationProvider() {
    /**
     * Both calls are empty, so start and stop may be called in any order and any number of times.
     */
    override fun start() {}

    override fun stop() {}
}
