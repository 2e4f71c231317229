package app.screenrefresh

import io.reactivex.rxjava3.core.Flowable

/**
 * Event bus for emitting and observing screen refresh events.
 */
interface ScreenEventBus {

    /**
     * Emits a screen refresh event to all subscribers.
     *
     * @param event The event to emit
     */
    fun emit(event: ScreenRefreshEvent)

    /**
     * Returns an observable stream of screen refresh events.
     *
     * @return An observable of [ScreenRefreshEvent]
     */
    fun events(): Flowable<ScreenRefreshEvent>
}
