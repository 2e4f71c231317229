/*
 * Lists three coroutine states; CoroutineUtils returns COROUTINE_SUSPENDED as a marker.
 */
package app.coroutines

enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
