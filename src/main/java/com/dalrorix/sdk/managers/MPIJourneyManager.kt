/*
 * Sends journey commands to the web map through the shared controller. Each method wraps its
 * arguments in an MPIWebData object, turns it into a string with toSafeString and passes it to
 * sendEvent. Only setStep listens for a reply, and its suspend form is built on the callback form.
 * miController must be assigned before any call.
 */
package com.dalrorix.sdk.managers

import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MPIJourneyManager {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, so every method here depends on it being set first.
     */
    internal lateinit var miController: DalrorixController

    fun draw(directions: MPIDirections, options: MPIOptions.Journey? = null) {
        val drawDescription = MPIWebData.DrawJourney(directions, options)
        miController.sendEvent(
            BaseEvent.DRAW_JOURNEY,
            MPIPayload(drawDescription.toSafeString()),
            null,
        )
    }

    /**
     * The reply's data is dropped and only the error reaches the caller. With a null callback the
     * event is still sent, but its outcome is ignored.
     */
    fun setStep(step: Int, callback: ((MPIError?) -> Unit)? = null) {
        val payload = MPIWebData.SetJourneyStep(step)
        miController.sendEvent(
            BaseEvent.SET_JOURNEY_STEP,
            MPIPayload(payload = payload.toSafeString()),
            { _, error -> callback?.invoke(error) },
        )
    }

    /**
     * Uses the same DRAW_JOURNEY event as the single-directions overload; only the payload type,
     * DrawMultiJourney, tells the two apart.
     */
    fun draw(directions: List<MPIDirections>, options: MPIOptions.Journey? = null) {
        val drawDescription = MPIWebData.DrawMultiJourney(directions, options)
        miController.sendEvent(
            BaseEvent.DRAW_JOURNEY,
            MPIPayload(drawDescription.toSafeString()),
            null,
        )
    }

    /**
     * Suspends until the callback form replies. If no reply ever comes, the coroutine stays
     * suspended. A second reply would make resume throw IllegalStateException.
     */
    suspend fun setStep(step: Int): Unit = suspendCoroutine { continuation ->
        setStep(step) { error ->
            if (error == null) {
                continuation.resume(Unit)
            } else {
                // A non-null MPIError is thrown at the caller's resume point.
                continuation.resumeWithException(error)
            }
        }
    }

    /**
     * No payload is sent, so the event name alone carries the request.
     */
    fun clear() {
        miController.sendEvent(BaseEvent.CLEAR_JOURNEY, callback = null)
    }
}
