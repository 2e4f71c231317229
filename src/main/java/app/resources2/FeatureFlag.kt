package app.resources2

import javax.inject.Inject

class FeatureFlag @Inject constructor() {
    /**
     * Whether this build runs the debug operations instead of the default error handling.
     */
    val isEnabled: Boolean = false
}
