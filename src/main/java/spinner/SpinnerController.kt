package spinner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passes the spinner events of web screens on to a host that draws one spinner for them. While no
 * host listens the controller is inactive and each screen handles its own spinner alone.
 */
@Singleton
class SpinnerController @Inject constructor() {

    private val events = PublishSubject.create<SpinnerEvent>()

    fun emit(event: SpinnerEvent) {
        events.onNext(event)
    }

    fun events(): Observable<SpinnerEvent> = events

    fun isActive(): Boolean = events.hasObservers()
}
