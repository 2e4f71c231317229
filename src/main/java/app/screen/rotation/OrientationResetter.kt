/*
 * Releases the shared VideoAnalytics players when resetOrientation is called; nothing else happens
 * here.
 */
package app.screen.rotation

import com.zennetec.sdk.utils.VideoAnalytics
import javax.inject.Inject

class OrientationResetter @Inject constructor() {

    /**
     * Resets the shared [VideoAnalytics] state.
     */
    fun resetOrientation() {
        VideoAnalytics.releasePlayers()
    }
}
