/*
 * Adapts a Kotlin function to RxJava's Action by calling it and discarding its result.
 */
package app.rx

import io.reactivex.rxjava3.functions.Action

internal class InvokeAction(private val function: () -> Any) : Action {

    override fun run() {
        function()
    }
}
