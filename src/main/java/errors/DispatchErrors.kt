package errors

/** Errors of handing the tab navigation on through events.ActionDispatcher. */
object DispatchErrors {
    class DispatchException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
