// Stand-in for the indoor-map SDK's bridge event type (outside code not available here): written
// from this project's callers (NavigatorEvent, the managers).
package com.dalrorix.sdk.web

import kotlin.reflect.KClass

/** An event sent to the map: its name, and the class its reply decodes to, if any. */
interface MPIEvent {
    fun eventName(): String
    fun expectedClass(): KClass<*>?
}
