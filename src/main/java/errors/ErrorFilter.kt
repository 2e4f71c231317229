package errors

import java.util.concurrent.CancellationException

/** Sorts out failures not worth showing to the user. */
object ErrorFilter {
    /**
     * True when the work was cancelled or interrupted (the screen went away, the request was
     * disposed) rather than failing: such errors are logged but not shown.
     */
    @JvmStatic
    fun isIgnorable(throwable: Throwable?): Boolean {
        var t = throwable
        while (t != null) {
            if (t is CancellationException || t is InterruptedException) return true
            t = t.cause.takeIf { it !== t }
        }
        return false
    }
}
