package app.rx

import ox.f_2

/**
 * The function's result is dropped; each item is only passed along.
 */
internal class InvokeConsumer(private val function: (Any) -> Any) : f_2<Any> {

    override fun accept(item: Any) {
        function(item)
    }
}
