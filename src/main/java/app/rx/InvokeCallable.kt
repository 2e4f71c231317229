/*
 * Adapts a Kotlin function to a Callable that returns the function's result; Completable.kt passes
 * it to fromCallable.
 */
package app.rx

import java.util.concurrent.Callable

internal class InvokeCallable(private val function: () -> Any) : Callable<Any> {

    override fun call(): Any {
        return function()
    }
}
