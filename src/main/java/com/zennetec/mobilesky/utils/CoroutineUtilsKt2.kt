/*
 * Helpers for launching coroutines whose uncaught failures go to a logging handler, and for
 * turning plain throwable callbacks into coroutine exception handlers.
 */
package com.zennetec.mobilesky.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

val defaultExceptionHandler: (Throwable) -> Unit = { throwable ->
    Timber.e(throwable)
}

fun CoroutineScope.createCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): CoroutineWrapper = CoroutineWrapper(this, context, start, block)

/**
 * The logging handler is added last, so it replaces any CoroutineExceptionHandler already in the
 * caller's context, because both use the same key.
 */
fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context + defaultExceptionHandler.toCoroutineExceptionHandler(), start, block)

/**
 * Runs this handler first, then the second one if it is non-null; if the first one throws, the
 * second never runs.
 */
fun ((Throwable) -> Unit).chainHandlers(secondHandler: ((Throwable) -> Unit)?): (Throwable) -> Unit =
    { throwable -> this(throwable).also { _ -> secondHandler?.invoke(throwable) } }

fun ((Throwable) -> Unit).toCoroutineExceptionHandler(): CoroutineExceptionHandler {
    val handler = this
    // Registered under CoroutineExceptionHandler.Key, so a lookup for an exception handler in the
    // context finds this element.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handler(exception)
        }
    }
}
