package app.screenrefresh

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Implementation of [ScreenEventBus] using a reactive subject
 * to broadcast screen refresh events.
 */
class ScreenEventBusImpl : ScreenEventBus {

    /**
     * One shared subject; events are pushed to whoever is subscribed at emit time.
     */
    private val eventSubject = PublishProcessor.create<ScreenRefreshEvent>()

    override fun emit(event: ScreenRefreshEvent) {
        eventSubject.onNext(event)
    }

    override fun events(): Flowable<ScreenRefreshEvent> {
        return eventSubject
    }
}
