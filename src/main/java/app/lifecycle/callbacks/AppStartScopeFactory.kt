/*
 * Builds AppStartCallbacks bound to a given app start time.
 */
package app.lifecycle.callbacks

interface AppStartScopeFactory {
    fun create(appStartTime: Long): AppStartCallbacks
}
