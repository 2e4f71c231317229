package app.sideeffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * A class responsible for emitting and managing side effects in response to user actions or state changes.
 *
 * The [MapSideEffectHandler] provides a channel to publish one-off events to the UI or other components.
 *
 * @param State The type of the state that will be managed within the [MapSideEffectHandler].
 * @param Action The type of the actions.
 * @param SideEffect The type of the side effect that will be emitted as a result of state changes or actions.
 *
 * @constructor The constructor requires a [stateProvider] to interact with the underlying state of type [State].
 */
class MapSideEffectHandler<out State, in Action, SideEffect>(
    stateProvider: StateProvider<State, *>,
) where
    /**
     * The state is read once in the constructor, so the handler always exposes the flow the
     * provider gave at creation.
     */
    State : Any,
    Action : Any {

        /**
         * The current state taken from the state provider.
         */
        private val state: StateFlow<State> = stateProvider.getState()

        /**
         * Channel for emitting side effects.
         *
         * This mutable shared flow allows multiple collectors to observe the side effects emitted.
         * It has a buffer of one extra element.
         */
        val sideEffectChannel =
            MutableSharedFlow<SideEffect>(
                extraBufferCapacity = 1,
            )

        /**
         * Flow of side effects that can be observed by collectors.
         *
         * This property provides access to the side effects emitted by the handler.
         */
        private val sideEffects: SharedFlow<SideEffect> = sideEffectChannel

        /**
         * Emits a side effect to the channel.
         *
         * The side effect is emitted on the default dispatcher.
         *
         * @param sideEffect The side effect to be emitted.
         */
        suspend fun emitEffect(sideEffect: SideEffect) {
            // Emits on Dispatchers.Default, so a caller on the main thread is not blocked while
            // emit suspends for buffer space.
            withContext(Dispatchers.Default) {
                sideEffectChannel.emit(sideEffect)
            }
        }

        /**
         * Returns the [StateFlow] for the current state, allowing external collectors to observe it.
         *
         * @return The [StateFlow] representing the current state.
         */
        fun getState(): StateFlow<State> {
            return state
        }

        /**
         * Returns the [SharedFlow] for observing side effects emitted by the [MapSideEffectHandler].
         *
         * @return The [SharedFlow] of side effects.
         */
        fun getSideEffects(): SharedFlow<SideEffect> {
            // Gives out a read-only view, but sideEffectChannel is public too, so other code can
            // emit to it directly.
            return sideEffects
        }
    }
