package app.refresh

import app.refresh3.RefreshPlanner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries the outcome of comparing the instance's versions with the ones the app last loaded:
 * an action that asks the user to refresh (the upgrade snackbar of every activity listens to
 * [refreshEvents]) and the user's request to refresh ([refreshRequests]).
 */
@Singleton
class RefreshController @Inject constructor() {

    private val events = PublishSubject.create<RefreshPlanner.RefreshType>()
    private val requests = PublishSubject.create<Unit>()

    /** Each action that needs the user: a refresh now, a deferred one, or an alert. */
    val refreshEvents: Observable<RefreshPlanner.RefreshType> = events.hide()

    /** Each time the user asks for the refresh (from the upgrade snackbar). */
    val refreshRequests: Observable<Unit> = requests.hide()

    fun onRefreshAction(action: RefreshPlanner.RefreshType) {
        if (action != RefreshPlanner.RefreshType.NONE) {
            events.onNext(action)
        }
    }

    fun requestRefresh() {
        requests.onNext(Unit)
    }
}
