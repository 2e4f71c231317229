/*
 * Injectable flag whose isEnabled returns true on every call.
 */
package firebase.setup

import javax.inject.Inject

class CrashLoggerFlag @Inject constructor() {
    fun isEnabled() = true
}
