/*
 * Turns a route announcement into one TalkBack utterance on the binding's root view. Each string
 * template is resolved with the root's context and filled with the description's values in the
 * order the data class declares them. Both announcing methods wrap their work in runCatching, so a
 * missing resource or a formatting error comes back to the caller as a failed Result instead of
 * being thrown.
 */
package accessibility

import app.binding2.IndoorMapFentelinBinding
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract

/**
 * Announces the fentelin screen's route to TalkBack: the route's description, with the top sheet's
 * current instruction when it shows one; the overview announces nothing of its own.
 */
internal class IndoorMapAccessibilityVoiceOverImpl : IndoorMapAccessibilityVoiceOver {
    override fun announceOverview(binding: IndoorMapFentelinBinding, state: FentelinContract.State.Ready): Result<Unit> =
        Result.success(Unit)

    override fun announceRouteSteps(
        binding: IndoorMapFentelinBinding,
        announcement: VoiceOverAnnouncement.Route,
        state: FentelinContract.State.Ready,
    ): Result<Unit> = runCatching {
        val route = announcement.routeDescription
        val context = binding.root.context
        // The arguments go in the order travel time, remaining distance, arrival time; a different
        // order would put each value in the wrong slot of the template.
        binding.root.announceForAccessibility(
            context.getString(route.routePreferenceContentDescriptionTemplate, route.estimatedTravelTime, route.remainingTravelDistance, route.estimatedTimeOfArrival),
        )
    }

    override fun announceRoute(
        binding: IndoorMapFentelinBinding,
        announcement: VoiceOverAnnouncement.RouteWithTopSheet,
        state: FentelinContract.State.Ready,
    ): Result<Unit> = runCatching {
        val route = announcement.routeDescription
        val topSheet = announcement.topSheetDescription
        val context = binding.root.context
        // The top sheet's instruction is read first and the route after it, joined by one space so
        // the two sentences don't run together.
        binding.root.announceForAccessibility(
            context.getString(topSheet.topSheetContentDescriptionTemplate, topSheet.distance, topSheet.instruction) + " " +
                context.getString(route.routePreferenceContentDescriptionTemplate, route.estimatedTravelTime, route.remainingTravelDistance, route.estimatedTimeOfArrival),
        )
    }
}
