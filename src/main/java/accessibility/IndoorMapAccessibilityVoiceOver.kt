package accessibility

import app.binding2.IndoorMapFentelinBinding
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract

/**
 * Sets the TalkBack reading order and announcements of the indoor map fentelin screen for each
 * ready state.
 */
internal interface IndoorMapAccessibilityVoiceOver {
    fun announceOverview(binding: IndoorMapFentelinBinding, state: FentelinContract.State.Ready): Result<Unit>

    fun announceRouteSteps(
        binding: IndoorMapFentelinBinding,
        announcement: VoiceOverAnnouncement.Route,
        state: FentelinContract.State.Ready,
    ): Result<Unit>

    fun announceRoute(
        binding: IndoorMapFentelinBinding,
        announcement: VoiceOverAnnouncement.RouteWithTopSheet,
        state: FentelinContract.State.Ready,
    ): Result<Unit>
}
