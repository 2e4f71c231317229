package offline

import app.resources2.OfflineModeManager
import com.zennetec.sdk.ChatSession

/**
 * The [OfflineSupport] tells whether a document screen can be shown while the app works offline.
 */
object OfflineSupport {

    /**
     * A screen is supported offline when the app works in offline mode and the session allows
     * offline use; without a session nothing is supported.
     *
     * @param offlineModeTracker The offline mode tracker checks if we are in offline mode.
     * @param session The current session, or null before sign-in.
     */
    @JvmStatic
    fun isSupported(offlineModeTracker: OfflineModeManager, session: ChatSession?): Boolean {
        if (!offlineModeTracker.isOfflineModeEnabled) return false
        return session?.isOfflineEnabled == true
    }
}
