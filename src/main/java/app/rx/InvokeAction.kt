package app.rx

import ox.a_2

/**
 * The lambda's return value is dropped, since run() returns nothing.
 */
internal class InvokeAction(private val function: () -> Any) : a_2 {

    override fun run() {
        function()
    }
}
