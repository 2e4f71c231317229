/*
 * Interface whose default methods return the standard Dispatchers; an implementer may override any
 * of them to run coroutines on other dispatchers.
 */
package com.zennetec.nowchat.utilities.async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the [CoroutineDispatcher]s to run coroutines on.
 */
internal interface DispatcherProvider {
    fun default(): CoroutineDispatcher = Dispatchers.Default
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
