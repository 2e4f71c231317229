/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer and discards the function's result.
 */
package app.rx

import io.reactivex.rxjava3.functions.Consumer

internal class InvokeConsumer(private val function: (Any) -> Any) : Consumer<Any> {

    override fun accept(item: Any) {
        function(item)
    }
}
