package app.screenrefresh

import lx.i

/**
 * Implementation of [ScreenEventBus] using a reactive subject
 * to broadcast screen refresh events.
 */
class ScreenEventBusImpl : ScreenEventBus {

    /**
     * One shared subject; events are pushed to whoever is subscribed at emit time.
     */
    private val eventSubject = iy.b.J0<ScreenRefreshEvent>()

    override fun emit(event: ScreenRefreshEvent) {
        eventSubject.K0(event)
    }

    override fun events(): i<ScreenRefreshEvent> {
        return eventSubject
    }
}
