/*
 * Keeps one untagged LogSink and exposes its level methods again as static members, so Java and
 * Kotlin callers both write Logger.e(t) without holding a sink. Every wrapper forwards its
 * arguments to the same-named method on that sink, spreading the varargs again, so output and
 * levels are exactly the sink's. Sinks from forTag or tagged are new objects on each call and
 * write only under their own tag.
 */
package logging

/**
 * The app's local logging facade, callable from Kotlin and (through @JvmStatic) from Java as
 * `Logger.warn(...)`. It writes to the platform log through [LogSink]; crash reporting goes through
 * reporting.ErrorReporter instead.
 *
 * [instance], [sink] and [logger] are the same untagged sink, for callers that hold a sink;
 * [forTag] and [tagged] give one that writes under its own tag.
 */
object Logger {
    /**
     * Created once with the object; since it holds no tag, its lines use LogSink.DEFAULT_TAG.
     */
    private val root = LogSink()

    /**
     * JvmField exposes the field to Java as Logger.instance without a getter; instance, sink and
     * logger hold one object, so sink === logger is true.
     */
    @JvmField
    val instance: LogSink = root

    @JvmField
    val sink: LogSink = root

    @JvmField
    val logger: LogSink = root

    /**
     * forTag and tagged do the same thing: each call builds a fresh sink, so equal tags give the
     * same output from different objects.
     */
    @JvmStatic
    fun forTag(tag: String): LogSink = root.tagged(tag)

    @JvmStatic
    fun tagged(tag: String): LogSink = root.tagged(tag)

    /** Formats with [String.format] and logs at debug level. */
    @JvmStatic
    fun debugFormat(format: String?, vararg args: Any?) = root.debug(format, *args)

    /** Logs [t] with [message] at error level. */
    @JvmStatic
    fun logErrorWithMessage(t: Throwable?, message: String?) = root.logError(t, message)

    /**
     * Every name below keeps the sink's three overload shapes, so Java sees message with varargs,
     * throwable alone, and throwable with message.
     */
    @JvmStatic fun v(message: String?, vararg args: Any?) = root.v(message, *args)
    @JvmStatic fun v(t: Throwable?) = root.v(t)
    @JvmStatic fun v(t: Throwable?, message: String?, vararg args: Any?) = root.v(t, message, *args)

    @JvmStatic fun verbose(message: String?, vararg args: Any?) = root.verbose(message, *args)
    @JvmStatic fun verbose(t: Throwable?) = root.verbose(t)
    @JvmStatic fun verbose(t: Throwable?, message: String?, vararg args: Any?) = root.verbose(t, message, *args)

    @JvmStatic fun d(message: String?, vararg args: Any?) = root.d(message, *args)
    @JvmStatic fun d(t: Throwable?) = root.d(t)
    @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = root.d(t, message, *args)

    @JvmStatic fun debug(message: String?, vararg args: Any?) = root.debug(message, *args)
    @JvmStatic fun debug(t: Throwable?) = root.debug(t)
    @JvmStatic fun debug(t: Throwable?, message: String?, vararg args: Any?) = root.debug(t, message, *args)

    @JvmStatic fun i(message: String?, vararg args: Any?) = root.i(message, *args)
    @JvmStatic fun i(t: Throwable?) = root.i(t)
    @JvmStatic fun i(t: Throwable?, message: String?, vararg args: Any?) = root.i(t, message, *args)

    @JvmStatic fun info(message: String?, vararg args: Any?) = root.info(message, *args)
    @JvmStatic fun info(t: Throwable?) = root.info(t)
    @JvmStatic fun info(t: Throwable?, message: String?, vararg args: Any?) = root.info(t, message, *args)

    /**
     * Logger.log with a string writes at DEBUG; a LogEvent goes through the extension of the same
     * name, which writes a failure at ERROR.
     */
    @JvmStatic fun log(message: String?, vararg args: Any?) = root.log(message, *args)
    @JvmStatic fun log(t: Throwable?) = root.log(t)
    @JvmStatic fun log(t: Throwable?, message: String?, vararg args: Any?) = root.log(t, message, *args)

    /**
     * logMessage writes at INFO while log writes at DEBUG, though the names suggest one level.
     */
    @JvmStatic fun logMessage(message: String?, vararg args: Any?) = root.logMessage(message, *args)
    @JvmStatic fun logMessage(t: Throwable?) = root.logMessage(t)
    @JvmStatic fun logMessage(t: Throwable?, message: String?, vararg args: Any?) = root.logMessage(t, message, *args)

    @JvmStatic fun w(message: String?, vararg args: Any?) = root.w(message, *args)
    @JvmStatic fun w(t: Throwable?) = root.w(t)
    @JvmStatic fun w(t: Throwable?, message: String?, vararg args: Any?) = root.w(t, message, *args)

    /**
     * w, warn, warning and logWarning all end in the same WARN write.
     */
    @JvmStatic fun warn(message: String?, vararg args: Any?) = root.warn(message, *args)
    @JvmStatic fun warn(t: Throwable?) = root.warn(t)
    @JvmStatic fun warn(t: Throwable?, message: String?, vararg args: Any?) = root.warn(t, message, *args)

    @JvmStatic fun warning(message: String?, vararg args: Any?) = root.warning(message, *args)
    @JvmStatic fun warning(t: Throwable?) = root.warning(t)
    @JvmStatic fun warning(t: Throwable?, message: String?, vararg args: Any?) = root.warning(t, message, *args)

    @JvmStatic fun logWarning(message: String?, vararg args: Any?) = root.logWarning(message, *args)
    @JvmStatic fun logWarning(t: Throwable?) = root.logWarning(t)
    @JvmStatic fun logWarning(t: Throwable?, message: String?, vararg args: Any?) = root.logWarning(t, message, *args)

    /**
     * e with a throwable alone logs only its stack trace at ERROR under App, as
     * HandleShowMapAttributionUrlUseCase does when no app opens the URL.
     */
    @JvmStatic fun e(message: String?, vararg args: Any?) = root.e(message, *args)
    @JvmStatic fun e(t: Throwable?) = root.e(t)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = root.e(t, message, *args)

    @JvmStatic fun error(message: String?, vararg args: Any?) = root.error(message, *args)
    @JvmStatic fun error(t: Throwable?) = root.error(t)
    @JvmStatic fun error(t: Throwable?, message: String?, vararg args: Any?) = root.error(t, message, *args)

    @JvmStatic fun exception(message: String?, vararg args: Any?) = root.exception(message, *args)
    @JvmStatic fun exception(t: Throwable?) = root.exception(t)
    @JvmStatic fun exception(t: Throwable?, message: String?, vararg args: Any?) = root.exception(t, message, *args)

    @JvmStatic fun logError(message: String?, vararg args: Any?) = root.logError(message, *args)
    @JvmStatic fun logError(t: Throwable?) = root.logError(t)
    @JvmStatic fun logError(t: Throwable?, message: String?, vararg args: Any?) = root.logError(t, message, *args)

    @JvmStatic fun logException(message: String?, vararg args: Any?) = root.logException(message, *args)
    @JvmStatic fun logException(t: Throwable?) = root.logException(t)
    @JvmStatic fun logException(t: Throwable?, message: String?, vararg args: Any?) = root.logException(t, message, *args)

    /**
     * f and wtf reach the sink's ASSERT path, which prints the line and does nothing more.
     */
    @JvmStatic fun f(message: String?, vararg args: Any?) = root.f(message, *args)
    @JvmStatic fun f(t: Throwable?) = root.f(t)
    @JvmStatic fun f(t: Throwable?, message: String?, vararg args: Any?) = root.f(t, message, *args)

    @JvmStatic fun wtf(message: String?, vararg args: Any?) = root.wtf(message, *args)
    @JvmStatic fun wtf(t: Throwable?) = root.wtf(t)
    @JvmStatic fun wtf(t: Throwable?, message: String?, vararg args: Any?) = root.wtf(t, message, *args)
}
