package reporting

import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reports non-fatal errors and breadcrumb messages. Each call writes to the local log
 * ([Logger]) and is then handed to every registered [Reporter] (crash reporting); registered
 * objects that are not [Reporter]s are kept but receive nothing.
 *
 * Messages ([log], [logMessage], [reportMessage], and [report] with text only) are breadcrumbs;
 * throwables ([report], [reportException], [logError], ...) are non-fatal exceptions. Text-only
 * errors ([reportError] and [logError] with a message) are reported as an [Exception] carrying
 * that message. Nothing here throws: a failing reporter is logged and skipped.
 */
object ErrorReporter {

    /** A crash-reporting destination. */
    interface Reporter {
        fun log(message: String)
        fun logException(throwable: Throwable, message: String)
    }

    private val reporters = CopyOnWriteArrayList<Any?>()
    private val dispatching = ThreadLocal<Boolean>()

    /** Adds [reporters]; each later report reaches every one that is a [Reporter]. */
    @JvmStatic
    fun register(reporters: List<*>) {
        this.reporters.addAllAbsent(reporters)
    }

    @JvmStatic
    fun unregisterAll() {
        reporters.clear()
    }

    // Breadcrumbs.
    @JvmStatic fun log(message: String?) = breadcrumb(message)
    @JvmStatic fun logMessage(message: String?) = breadcrumb(message)
    @JvmStatic fun reportMessage(message: String?) = breadcrumb(message)
    @JvmStatic fun report(message: String?) = breadcrumb(message)

    // Non-fatal exceptions.
    @JvmStatic fun report(throwable: Throwable?) = exception(throwable, null)
    @JvmStatic fun report(throwable: Throwable?, message: String?) = exception(throwable, message)
    @JvmStatic fun reportException(throwable: Throwable?) = exception(throwable, null)
    @JvmStatic fun reportException(throwable: Throwable?, message: String?) = exception(throwable, message)
    @JvmStatic fun reportError(throwable: Throwable?) = exception(throwable, null)
    @JvmStatic fun reportError(throwable: Throwable?, message: String?) = exception(throwable, message)
    @JvmStatic fun logError(throwable: Throwable?) = exception(throwable, null)
    @JvmStatic fun logError(throwable: Throwable?, message: String?) = exception(throwable, message)
    @JvmStatic fun logException(throwable: Throwable?) = exception(throwable, null)
    @JvmStatic fun logException(throwable: Throwable?, message: String?) = exception(throwable, message)
    @JvmStatic fun recordException(throwable: Throwable?) = exception(throwable, null)
    @JvmStatic fun recordException(throwable: Throwable?, message: String?) = exception(throwable, message)

    // Errors given as text only.
    @JvmStatic fun reportError(message: String?) = exception(null, message)
    @JvmStatic fun logError(message: String?) = exception(null, message)

    private fun breadcrumb(message: String?) {
        val text = message ?: ""
        Logger.info(text)
        dispatch { it.log(text) }
    }

    private fun exception(throwable: Throwable?, message: String?) {
        val error = throwable ?: Exception(message ?: "Unknown error")
        Logger.error(error, message)
        dispatch { it.logException(error, message ?: error.message ?: "") }
    }

    private fun dispatch(action: (Reporter) -> Unit) {
        // A reporter that reports again through this object would otherwise loop.
        if (dispatching.get() == true) return
        dispatching.set(true)
        try {
            for (reporter in reporters) {
                if (reporter !is Reporter) continue
                try {
                    action(reporter)
                } catch (e: RuntimeException) {
                    Logger.error(e, "Error reporter %s failed", reporter)
                }
            }
        } finally {
            dispatching.set(false)
        }
    }
}
