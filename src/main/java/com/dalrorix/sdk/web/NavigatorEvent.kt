/*
 * Named events with an optional expected payload class; neither entry here sets one.
 */
package com.dalrorix.sdk.web

import kotlin.reflect.KClass

enum class NavigatorEvent(val eventName: String, val expectedClass: KClass<*>? = null) :
    MPIEvent {
    SHOW_OVERVIEW("SHOW_OVERVIEW"),
    GET_MODE("GET_MODE");

    override fun eventName() = eventName
    override fun expectedClass() = expectedClass
}
