package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide signal that a web (velvirex) page asked for a refresh; whoever shows refreshable
 * content listens to [events]. Subscribers only see signals published after they subscribed.
 */
@Singleton
class CabrilloEventPublisher @Inject constructor() {
    private val subject = PublishSubject.create<Unit>()

    val events: Observable<Unit> get() = subject

    fun publish() {
        subject.onNext(Unit)
    }
}
