/*
 * Turns a log call into one platform log line: each level method, under one-letter and word-named
 * aliases with three overloads each, forwards to write, which formats the message, appends any
 * throwable's stack trace and prints under the sink's tag or DEFAULT_TAG. A sink holds only its
 * tag, so sinks are cheap to make and share.
 */
package logging

import android.util.Log

/**
 * One destination of the app's local log. Every level method writes a single line to the platform
 * log ([Log]) under this sink's tag; nothing here reports to crash reporting (see
 * reporting.ErrorReporter for that).
 *
 * Each level takes a message with optional format arguments (`String.format` style, as in
 * `warn("screen: %s", screen)`), a throwable, or both. Arguments given to a message without a
 * format specifier are appended after it, separated by spaces.
 */
open class LogSink(private val tag: String? = null) {

    /** A sink that writes under [tag]. */
    fun tagged(tag: String): LogSink = LogSink(tag)

    /**
     * The throwable-only overload of every level passes NO_ARGS, so nothing is appended to the
     * stack trace.
     */
    fun v(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
    fun v(t: Throwable?) = write(Log.VERBOSE, t, null, NO_ARGS)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = write(Log.VERBOSE, t, message, args)

    fun verbose(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
    fun verbose(t: Throwable?) = write(Log.VERBOSE, t, null, NO_ARGS)
    fun verbose(t: Throwable?, message: String?, vararg args: Any?) = write(Log.VERBOSE, t, message, args)

    fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun d(t: Throwable?) = write(Log.DEBUG, t, null, NO_ARGS)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = write(Log.DEBUG, t, message, args)

    fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun debug(t: Throwable?) = write(Log.DEBUG, t, null, NO_ARGS)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = write(Log.DEBUG, t, message, args)

    fun i(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun i(t: Throwable?) = write(Log.INFO, t, null, NO_ARGS)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = write(Log.INFO, t, message, args)

    fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun info(t: Throwable?) = write(Log.INFO, t, null, NO_ARGS)
    fun info(t: Throwable?, message: String?, vararg args: Any?) = write(Log.INFO, t, message, args)

    /**
     * log is a DEBUG alias like d and debug, not a level of its own; a call with a throwable still
     * writes at DEBUG.
     */
    fun log(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun log(t: Throwable?) = write(Log.DEBUG, t, null, NO_ARGS)
    fun log(t: Throwable?, message: String?, vararg args: Any?) = write(Log.DEBUG, t, message, args)

    /**
     * logMessage writes at INFO, one level above log, despite the similar name.
     */
    fun logMessage(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun logMessage(t: Throwable?) = write(Log.INFO, t, null, NO_ARGS)
    fun logMessage(t: Throwable?, message: String?, vararg args: Any?) = write(Log.INFO, t, message, args)

    /**
     * w, warn, warning and logWarning all write at WARN; choosing one over another changes nothing
     * in the output.
     */
    fun w(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun w(t: Throwable?) = write(Log.WARN, t, null, NO_ARGS)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = write(Log.WARN, t, message, args)

    fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun warn(t: Throwable?) = write(Log.WARN, t, null, NO_ARGS)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = write(Log.WARN, t, message, args)

    fun warning(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun warning(t: Throwable?) = write(Log.WARN, t, null, NO_ARGS)
    fun warning(t: Throwable?, message: String?, vararg args: Any?) = write(Log.WARN, t, message, args)

    fun logWarning(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun logWarning(t: Throwable?) = write(Log.WARN, t, null, NO_ARGS)
    fun logWarning(t: Throwable?, message: String?, vararg args: Any?) = write(Log.WARN, t, message, args)

    fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun e(t: Throwable?) = write(Log.ERROR, t, null, NO_ARGS)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun error(t: Throwable?) = write(Log.ERROR, t, null, NO_ARGS)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    /**
     * exception, like e, error, logError and logException, writes at ERROR; its message-only form
     * logs no stack trace because no throwable is given.
     */
    fun exception(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun exception(t: Throwable?) = write(Log.ERROR, t, null, NO_ARGS)
    fun exception(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    fun logError(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun logError(t: Throwable?) = write(Log.ERROR, t, null, NO_ARGS)
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    fun logException(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun logException(t: Throwable?) = write(Log.ERROR, t, null, NO_ARGS)
    fun logException(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    /**
     * f and wtf write at ASSERT through Log.println, so the line is only printed and does not go
     * through Log.wtf.
     */
    fun f(message: String?, vararg args: Any?) = write(Log.ASSERT, null, message, args)
    fun f(t: Throwable?) = write(Log.ASSERT, t, null, NO_ARGS)
    fun f(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ASSERT, t, message, args)

    fun wtf(message: String?, vararg args: Any?) = write(Log.ASSERT, null, message, args)
    fun wtf(t: Throwable?) = write(Log.ASSERT, t, null, NO_ARGS)
    fun wtf(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ASSERT, t, message, args)

    /** Writes one line at [priority]; a throwable's stack trace follows the message. */
    fun write(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        val text = format(message, args)
        // A throwable with an empty message gives just the stack trace with no leading newline;
        // with no throwable, an empty message prints an empty line.
        val line = when {
            t == null -> text
            text.isEmpty() -> Log.getStackTraceString(t)
            else -> text + "\n" + Log.getStackTraceString(t)
        }
        // A null tag falls back to DEFAULT_TAG, so every untagged sink logs as App.
        Log.println(priority, tag ?: DEFAULT_TAG, line)
    }

    companion object {
        const val DEFAULT_TAG = "App"
        private val NO_ARGS = emptyArray<Any?>()

        /** Applies [args] to [message]; see the class comment. */
        @JvmStatic
        fun format(message: String?, args: Array<out Any?>): String {
            // A null message counts as empty, so format(null, arrayOf("x")) gives "x" once the
            // empty text is filtered out.
            val text = message ?: ""
            // With no arguments the text is returned untouched even if it holds a % sign, so "50%"
            // logs as is.
            if (args.isEmpty()) return text
            if (text.contains('%')) {
                try {
                    // String.format ignores surplus arguments, so format("a %s", arrayOf(1, 2))
                    // gives "a 1" and the 2 is dropped.
                    return String.format(text, *args)
                } catch (e: java.util.IllegalFormatException) {
                    // Falls through to appending the arguments.
                }
            }
            // Fallback for text without % or with a bad format: for "50%" and arrayOf(1) the
            // trailing % throws, and the result is "50% 1". Each argument goes through toString,
            // so null becomes "null", and empty pieces are dropped.
            return (listOf(text) + args.map { it.toString() }).filter { it.isNotEmpty() }.joinToString(" ")
        }
    }
}
