package os

import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the one-time start-up of the offline attachment downloads before their manager is built;
 * later calls do nothing.
 */
class Initializer @Inject constructor() {

    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        Timber.d("Offline attachment downloads initialized")
    }
}
