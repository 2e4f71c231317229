/*
 * Takes pending event results from the tab bar repository, fetches the matching event on the io
 * scheduler and, on the main scheduler, turns it into a stream of popup action results. The
 * action-handling composition consumes that stream and runs each action item it yields through
 * executeAction. Every collaborator is optional: a missing events repository means an empty
 * Optional, a missing popup manager yields one NoAction, and a missing composition makes
 * handleEvent complete at once.
 */
package app.action

import app.events.EventActionRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import documents.templates.actions.ActionResult
import documents.templates.actions.PopupController2
import java.util.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class EventActionHandler(
    private val mainRepository: TabBarRepository?,
    private val eventsRepository: EventActionRepository?,
    private val popupsManager: PopupController2?,
    private val actionHandlingComposition: ActionHandlingComposition?,
    private val actionManager: ActionManager?,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    fun handleEvent(): Completable {
        // Called eagerly when handleEvent runs, before anything subscribes; a null repository
        // passes null on to fetchLoginResult.
        val eventResults = mainRepository?.consumeEventResults()
        // Fetches the event on the io scheduler and turns it into popup results on the main scheduler
        val eventResultMaybe =
            (eventsRepository?.fetchLoginResult(eventResults) ?: Single.just(Optional.empty()))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .flatMapObservable { eventResult ->
                    if (eventResult.isPresent && popupsManager != null &&
                        actionHandlingComposition != null && actionManager != null
                    ) {
                        popupsManager.handleEvent(
                            eventResult.get(),
                            actionManager.progressController
                        )
                    } else {
                        // Reached for an empty Optional or any missing collaborator; a null popup
                        // manager falls through to the NoAction below.
                        popupsManager?.loadCachedPopups()
                    } ?: Observable.just(ActionResult.NoAction)
                }
        return actionHandlingComposition?.run {
            handleContinuationAction(
                eventResultMaybe,
                Completable.complete()
            ) { actionItem -> executeAction(actionItem) }
        } ?: Completable.complete()
    }

    /**
     * The !! relies on the only call being inside the run block, which runs only on a non-null
     * composition.
     */
    private fun executeAction(actionItem: ActionModel): Completable =
        actionHandlingComposition!!.executeAction(
            actionItem, null, null, null, null, null, null, null, false, null, null, false
        )
}
