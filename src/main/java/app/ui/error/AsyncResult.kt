/*
 * A closed set of states for an asynchronous operation, where only Error carries data.
 */
package app.ui.error

sealed class AsyncResult {
    data class Error(val thr: Throwable) : AsyncResult()
    object Idle : AsyncResult()

    object Empty : AsyncResult()
    object Pending : AsyncResult()
}
