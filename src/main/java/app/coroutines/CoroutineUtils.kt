/*
 * Exposes COROUTINE_SUSPENDED as an untyped Any through a static accessor.
 */
package app.coroutines

open class CoroutineUtils : CoroutineBase() {

    companion object {

        @JvmStatic
        fun getCOROUTINE_SUSPENDED(): Any {
            return CoroutineState.COROUTINE_SUSPENDED
        }
    }
}
