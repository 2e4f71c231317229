/*
 * Adds screen-change observers one at a time, and one call removes them all.
 */
package app.screenchange

import events.NavigationEventSource as ScreenChangeObserver

interface ScreenChangeRegistry {
    fun registerScreenChangeObserver(screenChangeObserver: ScreenChangeObserver)
    fun unregisterScreenChangeObservers()
}
