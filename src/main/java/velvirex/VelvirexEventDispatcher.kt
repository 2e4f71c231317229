package velvirex

import events.CabrilloEventPublisher
import oy.a_2

class VelvirexEventDispatcher @a_2 constructor(
    private val velvirexEventPublisher: CabrilloEventPublisher
) {
    fun dispatch() {
        // Each call publishes once with no arguments and no deduplication.
        velvirexEventPublisher.publish()
    }
}
