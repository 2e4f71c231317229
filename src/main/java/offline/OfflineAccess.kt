package offline

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import app.resources2.OfflineModeManager

/**
 * The [OfflineAccess] determines whether to execute a scoped script or load a screen based on the offline mode and the server properties.
 *
 * Based on the offline mode:
  - If the app is offline, the server property offline mode scripted visibilities enabled determines whether to execute a scoped script or load a screen.
  - If the app is online, execution of all the scoped scripts or loading of all the screens is determined by the server property offline mode filter script execution enabled
 */
object OfflineAccess {

    /**
     * This function determines whether the offline mode scripted visibilities are enabled.
     *
     * The offline mode scripted visibilities is determined by the offline mode and server property offline mode scripted visibilities enabled.
     *
     * @param offlineModeTracker The offline mode tracker checks if we are in offline mode.
     * @return Returns true if the app is offline and the scripted visibilities property is enabled, false otherwise.
     */
    @JvmStatic
    fun isOfflineFeatureEnabled(
        offlineModeTracker: OfflineModeManager,
        serverPropertiesRepo: ServerPropertiesPreferences?,
    ): Boolean {
        // Offline features stay off whenever the app is online, regardless of the server property.
        if (!offlineModeTracker.isOffline) return false // never enabled while the app is not in offline state
        // A missing properties repository counts as disabled rather than failing.
        return serverPropertiesRepo?.isOfflineScriptFiltersEnabled ?: false
    }

    /**
     * This function determines whether can execute a scoped script or load a screen.
     *
     * The access is determined by the offline mode and the server properties.
     *
     * @param offlineModeTracker The offline mode tracker checks if we are in offline mode.
     * @return Returns true if the access is allowed, false otherwise.
     */
    @JvmStatic
    fun isAccessAllowed(
        offlineModeTracker: OfflineModeManager,
        serverPropertiesRepo: ServerPropertiesPreferences?,
    ): Boolean {
        // Online and offline use different server properties: online checks the filter execution
        // flag, offline checks the offline script filter flag.
        val isOffline = offlineModeTracker.isOffline
        // Null repository yields false, so with no properties nothing is allowed while online.
        val isFilterEnabled = serverPropertiesRepo?.isFilterServerExecutionEnabled ?: false
        if (!isOffline) return isFilterEnabled
        // Offline access repeats the offline check, so this is true only when the offline script
        // filters property is enabled.
        return isOfflineFeatureEnabled(offlineModeTracker, serverPropertiesRepo)
    }
}
