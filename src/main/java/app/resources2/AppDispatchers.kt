/*
 * Bundles IO, computation and main coroutine dispatchers, with a shared default instance backed by
 * the standard kotlinx dispatchers.
 */
package app.resources2

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

class AppDispatchers(
    val ioContext: CoroutineDispatcher,
    val computationContext: CoroutineDispatcher,
    val mainContext: CoroutineDispatcher
) {

    fun createSingleThreadContext(): CoroutineDispatcher {
        // Each call creates a new one-thread executor, whose thread lives until the returned
        // dispatcher is closed.
        return Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    companion object {
        private val defaultInstance = AppDispatchers(
            Dispatchers.IO,
            Dispatchers.Default,
            Dispatchers.Main
        )

        @JvmStatic
        val instance: AppDispatchers
            get() = defaultInstance
    }
}
