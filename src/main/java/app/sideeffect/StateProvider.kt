/*
 * Exposes state as a StateFlow and suspends while handling typed change events.
 */
package app.sideeffect

import kotlinx.coroutines.flow.StateFlow

interface StateProvider<State, StateChangeEvent>
    where State : Any, StateChangeEvent : Any {

    fun getState(): StateFlow<State>

    suspend fun handleStateChange(event: StateChangeEvent)
}
