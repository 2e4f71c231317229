/*
 * Forwards each dispatch call to the injected publisher's publish, passing no data.
 */
package velvirex

import events.CabrilloEventPublisher
import javax.inject.Inject

class VelvirexEventDispatcher @Inject constructor(
    private val velvirexEventPublisher: CabrilloEventPublisher
) {
    fun dispatch() {
        velvirexEventPublisher.publish()
    }
}
