package com.zennetec.mobilesky.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in the provided [coroutineScope] and returns the coroutine as a [Job].
 * The coroutine runs with an exception handler that chains the default handler
 * with the block set through [onError].
 *
 * @param context of the coroutine.
 * @param start coroutine start option.
 * @param block the coroutine code which will be invoked in the context of the provided scope.
 */
class CoroutineLauncher internal constructor(
    private val coroutineScope: CoroutineScope,
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Unit
) {

    /**
     * Null until onError is called. The handler is built inside launch, so onError must come
     * before launch to take effect.
     */
    private var onErrorBlock: ((Throwable) -> Unit)? = null

    fun launch(): Job {
        val exceptionHandler = defaultExceptionHandler
            .chainHandlers(onErrorBlock)
            .toCoroutineExceptionHandler()
        // Adding the handler replaces any exception handler already in context, because plus
        // overwrites elements with the same key.
        return coroutineScope.launch(context + exceptionHandler, start, block = block)
    }

    /**
     * A second call replaces the earlier block. Returns this so the call can be chained before
     * launch.
     */
    fun onError(onErrorBlock: (error: Throwable) -> Unit): CoroutineLauncher {
        this.onErrorBlock = onErrorBlock
        return this
    }
}
