/*
 * Turns event results and cached entries into on-screen popups, and streams the user's responses
 * back as ActionResult values. handleEvent picks one popup model from an event. showPopup
 * publishes it through the popups LiveData, registers a per-popup subject and records its
 * visibility; the returned Observable then relays whatever sendAction feeds that subject and logs
 * each action to analytics. dismiss emits EmptyAction and completes the subject, which ends that
 * stream. OnLogin popups are saved to the cache so loadCachedPopups can show them again later.
 */
package documents.templates.actions

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.environment.PopupsCache
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.UploadDialogController
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.events.Event.EventType
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.events.EventResult.EventResultAction
import com.zennetec.sdk.rest.models.popups.PopupDismissibleStrategy
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.RxErrorLogger
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function

class PopupController2(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val appseeAnalyticsTracker: AppseeAnalyticsTracker?,
    private val popupsCache: PopupsCache?,
    private val linkManager: DeepLinkHandler,
    private val popupsVisibilityTracker: PopupVisibilityTracker,
    _host: Class<out Activity>
) {

    private val host: Class<out Activity> = _host

    /**
     * Maps each popup id to the subject behind its showPopup stream; an entry exists only from
     * subscription until that stream ends, and a second popup with the same id overwrites the
     * first one's subject.
     */
    private val subjects = ConcurrentHashMap<String, PublishSubject<ActionResult>>()

    /**
     * Starts empty; showPopup replaces the value with a one-element list, so only the latest shown
     * popup is listed.
     */
    private val popupsLiveData: MutableLiveData<List<PopupUiModel>> = MutableLiveData(listOf())

    val popups: LiveData<List<PopupUiModel>> = popupsLiveData

    // applied in order to every popup model found for an event
    private val modifiers: List<Function<PopupItemModel?, PopupItemModel?>> =
        listOf(PopupDismissibleStrategy { !linkManager.shouldOpenInApp(it.orEmpty()) })

    /**
     * An action for an id with no live subject, either not yet subscribed or already dismissed, is
     * dropped without error.
     */
    fun sendAction(action: ActionResult, popupId: String) {
        subjects[popupId]?.onNext(action)
    }

    private fun trackAction(
        action: ActionResult,
        popupItem: PopupUiModel
    ) {

        // Up to three analytics values are taken from the action; any that stay null are left out
        // of the params map, and action types not matched below are not tracked.
        var functionId: String? = null

        var functionName: String? = null

        var functionType: String? = null

        when (action) {
            is ActionResult.FunctionAction -> {
                functionId = action.functionId
                functionName = action.actionModel?.type?.toString()
            }
            is ActionResult.DismissalAction -> {
                functionId = action.action?.id.toString()
                functionName = action.action?.type?.toString()
                functionType = action.action?.name.toString()

            }
            is ActionResult.OperationAction -> {
                functionId = action.functionId
                functionName = action.actionModel?.type?.toString()
            }
            else -> {
                return
            }
        }

        val params = LinkedHashMap<String, String>()

        functionId?.let {
            params[AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_ID.keyString] = it
        }
        functionName?.let {
            params[AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_TYPE.keyString] = it
        }
        functionType?.let {
            params[AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_NAME.keyString] = it
        }

        appseeAnalyticsTracker?.trackPopupFunctionTap(
            popupItem.id,
            popupItem.name,
            params
        )
    }

    fun handleEvent(
        result: EventResult?,
        uploadDialogController: UploadDialogController?
    ): Observable<ActionResult> {
        return result?.let {
            Completable.defer {
                // On login the whole cache is emptied before the event's popups are resolved;
                // showPopup later saves the popup chosen here again.
                if (result.eventType == EventType.OnLogin) {
                    popupsCache?.removeAllPopups()
                } else {
                    Completable.complete()
                }
            }
                .andThen(Single.just(result))
                .map {
                    // Only the first ShowPopup action counts; with no such action, or no ids, the
                    // list is empty and the stream emits NoAction.
                    result.eventResultActions
                        ?.firstOrNull { action ->
                            action.type == EventResultAction.EventResultActionType.ShowPopup
                        }?.popupIds ?: emptyList()
                }
                .map { popupIds ->
                    popupIds.map { popupId ->
                        modifiers.fold(result.commonProperties?.popups?.get(popupId)) { acc, modifier ->
                            modifier.apply(acc)
                        }?.let { item ->
                            Optional.of(PopupUiModel.fromModel(item, result, popupId))
                        } ?: Optional.empty()
                    }.firstOrNull() ?: Optional.empty()
                }
                .observeOn(mainScheduler)
                .flatMapObservable {
                    val popup: PopupUiModel? = it.orElse(null)
                    if (popup != null) {
                        showPopup(popup, result.eventType)
                            .doOnSubscribe { uploadDialogController?.hide() }
                    } else {
                        Observable.just(ActionResult.NoAction)
                    }
                }
        } ?: Observable.just(ActionResult.NoAction)
    }

    @SuppressLint("CheckResult")
    fun dismiss(popupUiModel: PopupUiModel) {

        // Works on a copy and sets a new value so observers are notified; a null current value is
        // treated as an empty list.
        val updatedPopups = popupsLiveData.value
            ?.toMutableList()
            ?: mutableListOf()

        updatedPopups.remove(popupUiModel)

        popupsLiveData.value = updatedPopups

        // just dismissing? no action
        subjects[popupUiModel.id]?.let {
            // Completing the subject ends the showPopup stream, whose doFinally removes the
            // visibility record and the subject entry.
            it.onNext(ActionResult.EmptyAction)
            it.onComplete()
        }

        // Cache removal runs on the io scheduler without being awaited; failures are only logged.
        popupsCache?.removePopup(
            popupUiModel.id
        )?.subscribeOn(ioScheduler)?.subscribeBy(onError = RxErrorLogger::logError)

    }

    /**
     * Shows cached entries one by one: concatMap subscribes to the next popup only after the
     * previous stream completes, normally through dismiss. Each is shown as OnLogin, so it is
     * saved to the cache again. An empty cache yields a single NoAction.
     */
    fun loadCachedPopups(): Observable<ActionResult> =

        (popupsCache
            ?.getAllPopups()
            ?: Single.just(listOf()))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .flatMapObservable { popups ->

                popups.takeIf { it.isNotEmpty() }
                    ?.let { Observable.fromIterable(it) }
                    ?.concatMap { showPopup(PopupUiModel.fromCacheEntity(it.second), EventType.OnLogin) }
                    ?: Observable.just(ActionResult.NoAction)
            }

    fun showPopup(
        popupItem: PopupUiModel,
        eventType: EventType?
    ): Observable<ActionResult> {

        // defer postpones the OnLogin check to subscription time; saving runs on the io scheduler
        // and finishes before the popup stream starts.
        val start = Completable.defer {
            if (eventType == EventType.OnLogin) {
                Completable.fromAction {
                    popupsCache?.savePopup(PopupUiModel.toCacheEntity(popupItem))
                }
            } else {
                Completable.complete()
            }
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

        return start
            .andThen(
                Observable.defer {
                    // A new subject is created and registered at each subscription, before
                    // doOnSubscribe fires, so once the popup appears in LiveData, sendAction for
                    // its id can reach it.
                    val subject = PublishSubject.create<ActionResult>()
                    subjects[popupItem.id] = subject
                    subject
                }
                    .doOnNext { a -> trackAction(a, popupItem) }
                    .doOnSubscribe {
                        popupsVisibilityTracker.add(popupItem, host)
                        popupsLiveData.value = listOf(popupItem)
                    }
                    .doFinally {
                        popupsVisibilityTracker.remove(popupItem, host)
                        subjects.remove(popupItem.id)
                    }
            )
    }
}
