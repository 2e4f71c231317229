package app.action

import app.events.EventActionRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import documents.templates.actions.ActionResult
import documents.templates.actions.PopupController2
import java.util.Optional
import lx.b
import lx.r
import lx.w_2
import lx.x

/**
 * Every collaborator is nullable, and each missing one degrades to a no-op or a fallback path
 * instead of throwing.
 */
class EventActionHandler(
    private val mainRepository: TabBarRepository?,
    private val eventsRepository: EventActionRepository?,
    private val popupsManager: PopupController2?,
    private val actionHandlingComposition: ActionHandlingComposition?,
    private val actionManager: ActionManager?,
    private val mainScheduler: w_2,
    private val ioScheduler: w_2
) {

    fun handleEvent(): b {
        // Event results are taken from the tab bar repository here, and whatever this returns is
        // what gets passed on to the fetch.
        val eventResults = mainRepository?.consumeEventResults()
        // Fetches the event on the io scheduler and turns it into popup results on the main scheduler
        val eventResultMaybe =
            (eventsRepository?.fetchLoginResult(eventResults) ?: x.E(Optional.empty()))
                .S(ioScheduler)
                .G(mainScheduler)
                .A { eventResult ->
                    if (eventResult.isPresent && popupsManager != null &&
                        actionHandlingComposition != null && actionManager != null
                    ) {
                        // The popup path is only taken when a result is present and all three
                        // collaborators exist; otherwise cached popups are loaded.
                        popupsManager.handleEvent(
                            eventResult.get(),
                            actionManager.progressController
                        )
                    } else {
                        // If the popup manager is null as well, the whole branch yields null and
                        // the elvis operator supplies a NoAction result.
                        popupsManager?.loadCachedPopups()
                    } ?: r.Q(ActionResult.NoAction.instance)
                }
        // Without an action handling composition the event is never subscribed, and a completed
        // b.o() is returned instead.
        return actionHandlingComposition?.run {
            handleContinuationAction(
                eventResultMaybe,
                b.o()
            ) { actionItem -> executeAction(actionItem) }
        } ?: b.o()
    }

    /**
     * Only reachable from the continuation callback inside the run block, where the composition is
     * known to be non-null, so the !! cannot fail there.
     */
    private fun executeAction(actionItem: ActionModel): b =
        actionHandlingComposition!!.executeAction(
            actionItem, null, null, null, null, null, null, null, false, null, null, false
        )
}
