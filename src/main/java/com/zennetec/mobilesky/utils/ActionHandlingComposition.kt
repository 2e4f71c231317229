/*
 * Builds the Completable that runs a document action through ActionManager.performAction, and,
 * when a popup controller is present and the app is online, first reports the button click to the
 * events repository and lets the returned popups decide what runs next. The event result becomes a
 * stream of ActionResult values. Nested actions picked in popups are built by calling
 * executeAction again with the same context. ActionCompletionMapper then chooses between the
 * original action, a nested action, a logout through the RestClient, or nothing.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.rxjava3.functions.Action
import app.events.EventActionRepository
import app.resources2.OfflineModeManager
import com.zennetec.lang.R
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.events.EventResult
import documents.templates.actions.ActionResult
import documents.templates.actions.PopupController2
import kotlinx.coroutines.rx3.rxCompletable
import java.util.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * A null actionManager turns every executeAction call into an immediate completion. A null
 * popupsManager, or offline mode, skips the event and popup flow so the action runs directly.
 */
class ActionHandlingComposition(
    private val actionManager: ActionManager?,
    private val eventsRepository: EventActionRepository,
    private val popupsManager: PopupController2?,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val offlineModeTracker: OfflineModeManager,
    private val serviceNow: RestClient
    ) {
    /**
     * Each popup result passes through ContinuationActionMapper in order, so any nested action
     * finishes before the next result is read. The first result accepted by
     * FinishedActionPredicate is then mapped to the final Completable. If the popup stream ends
     * without such a result, firstElement is empty and the returned Completable completes without
     * running the original action.
     */
    fun handleContinuationAction(
        popupStream: Observable<ActionResult>,
        originalActionStream: Completable,
        customActionBuilder: (ActionModel) -> Completable
        ): Completable {
        return popupStream
            .concatMap(ContinuationActionMapper(customActionBuilder))
            .filter(FinishedActionPredicate)
            .firstElement()
            .flatMapCompletable(ActionCompletionMapper(originalActionStream, customActionBuilder, serviceNow))
    }

    /**
     * Nothing runs until the returned Completable is subscribed. Errors reach the caller after an
     * error message has been shown.
     */
    fun executeAction(
        actionModel: ActionModel?,
        title: String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        action: Action?,
        masterItemId: String?,
        prefilledParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        isFavoriteFormScreen: Boolean,
        parentRedirectedDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String?,
        shouldBlockActionCompletion: Boolean
    ): Completable{
        if(actionManager == null)
            return Completable.complete()

        // fromAction defers performAction until subscription, so the original action can be handed
        // to the popup flow unrun. The inner subscribeOn is closest to the source, so
        // performAction runs on mainScheduler even though the outer chain subscribes on
        // ioScheduler.
        var completable = Completable.fromAction {
            performAction(
                actionModel,
                title,
                previousDocumentId,
                previousAlpId,
                action,
                masterItemId,
                prefilledParams,
                parameterData,
                isFavoriteFormScreen,
                parentRedirectedDocumentId,
                offlineDataSourceDocumentCacheKey,
                shouldBlockActionCompletion
            )
        }.subscribeOn(mainScheduler)

        if (popupsManager != null && !offlineModeTracker.isOffline()) {
            // Only redirection actions carry a redirection for the click event, and every other
            // model sends null.
            val redirection = if (actionModel is RedirectionActionModel) {
                actionModel.redirection
            } else {
                null
            }

            completable = handleContinuationAction(
                popupStream = eventsRepository
                    .onButtonClick(actionModel?.id?:"", redirection, actionManager.getProgressController())
                    .flatMapObservable(object : Function<Optional<EventResult>, ObservableSource<out ActionResult>> {
                        override fun apply(eventResult: Optional<EventResult>): ObservableSource<out ActionResult> {
                            // An empty Optional means the click produced no event, so NoAction is
                            // emitted, and ActionCompletionMapper turns that into the original
                            // action.
                            return if (eventResult.isPresent()) {
                                popupsManager.handleEvent(eventResult.get(), actionManager.getProgressController())
                            } else {
                                Observable.just(ActionResult.NoAction)
                            }
                        }
                    }).doFinally { finishLoading() },
                originalActionStream = completable,
                customActionBuilder = { model ->
                    buildCustomAction(
                        title,
                        previousDocumentId,
                        previousAlpId,
                        action,
                        masterItemId,
                        prefilledParams,
                        parameterData,
                        isFavoriteFormScreen,
                        parentRedirectedDocumentId,
                        offlineDataSourceDocumentCacheKey,
                        shouldBlockActionCompletion,
                        model
                    )
                }
            )

        }

        // The click request and the popup handling start on ioScheduler, while completion and the
        // error message are delivered on mainScheduler. doOnError only shows the message and does
        // not swallow the error.
        return completable
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnError(object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    actionManager.showErrorResource(R.string.common_error_server_try_again)
                }
            })
    }

    private fun performAction(
        actionModel: ActionModel?,
        title: String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        action: Action?,
        masterItemId: String?,
        prefilledParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        isFavoriteFormScreen: Boolean,
        parentRedirectedDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String?,
        shouldBlockActionCompletion: Boolean
    ) {
        actionManager?.performAction(
            actionModel,
            title,
            previousDocumentId,
            previousAlpId,
            action,
            masterItemId,
            prefilledParams,
            parameterData,
            isFavoriteFormScreen,
            parentRedirectedDocumentId,
            offlineDataSourceDocumentCacheKey,
            shouldBlockActionCompletion
        )
    }

    private fun finishLoading() {
        actionManager?.getProgressController()?.hide()
    }

    /**
     * Calls executeAction with the nested model and the same context, so a nested action goes
     * through its own click event and popups before it runs.
     */
    private fun buildCustomAction(
        title: String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        action: Action?,
        masterItemId: String?,
        prefilledParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        isFavoriteFormScreen: Boolean,
        parentRedirectedDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String?,
        shouldBlockActionCompletion: Boolean,
        model: ActionModel
    ): Completable = executeAction(
        actionModel = model,
        title = title,
        previousDocumentId = previousDocumentId,
        previousAlpId = previousAlpId,
        action = action,
        masterItemId = masterItemId,
        prefilledParams = prefilledParams,
        parameterData = parameterData,
        isFavoriteFormScreen = isFavoriteFormScreen,
        parentRedirectedDocumentId = parentRedirectedDocumentId,
        offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey,
        shouldBlockActionCompletion = shouldBlockActionCompletion
    ).subscribeOn(mainScheduler)

    /**
     * Non-dismissal results that are DismissalAction instances with an action run that built
     * action first. Every result is then re-emitted unchanged, so the filter downstream still sees
     * it.
     */
    private class ContinuationActionMapper(
        private val customActionBuilder: (ActionModel) -> Completable
    ) : Function<ActionResult, ObservableSource<out ActionResult>> {
        override fun apply(continuationAction: ActionResult): ObservableSource<out ActionResult> {
            val completable = if (continuationAction.isDismissal()) {
                Completable.complete()
            } else {
                (continuationAction as? ActionResult.DismissalAction)
                    ?.action
                    ?.let { customActionBuilder(it) }
                    ?: Completable.complete()
            }

            return completable.andThen(Observable.just(continuationAction))
        }
    }

    /**
     * Marks the result that ends the popup loop, and only that first match is used.
     */
    private object FinishedActionPredicate : Predicate<ActionResult> {
        override fun test(result: ActionResult): Boolean = result.isDismissal()
    }

    private class ActionCompletionMapper(
        private val originalActionStream: Completable,
        private val customActionBuilder: (ActionModel) -> Completable,
        private val serviceNow: RestClient
    ) : Function<ActionResult, CompletableSource> {
        /**
         * EmptyAction and ContextualFunction finish with nothing run. A DismissalAction runs its
         * nested action if it has one. ProceedFunction and NoAction run the deferred original
         * action. SystemFunction wraps the suspending logout in a Completable, which completes
         * when the logout returns.
         */
        override fun apply(result: ActionResult): CompletableSource = when (result) {
            ActionResult.EmptyAction, is ActionResult.ContextualFunction -> Completable.complete()
            is ActionResult.DismissalAction -> result.action?.let(customActionBuilder) ?: Completable.complete()
            is ActionResult.ProceedFunction, ActionResult.NoAction -> originalActionStream
            is ActionResult.SystemFunction -> rxCompletable {
                serviceNow.logoutActiveInstance()
            }
        }
    }
}
