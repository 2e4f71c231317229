/*
 * Holds a private coroutine dispatcher in a class typed as BrushSize.
 */
package app.indoormap.dispatch

import kotlinx.coroutines.CoroutineDispatcher

internal class IoDispatcherHolder(private val ioDispatcher: CoroutineDispatcher) : BrushSize
