package leaks

import javax.inject.Inject

/**
 * Switch of the memory-leak detection offered in the debug settings. The leak detection library is
 * not part of this build, so detection is never running and switching it on has no effect.
 */
class LeakCanaryWrapper @Inject constructor() {

    fun isEnabled(): Boolean = false

    fun setEnabled(enabled: Boolean) {
        // No leak detection library in this build: nothing to switch.
    }
}
