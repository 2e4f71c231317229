package logging

/**
 * The untagged log sink under the name some callers use: `Logging.d(...)`, `Logging.sink.info(...)`,
 * `Logging.instance.tagged("X")`, and `Logging.Logger.log(...)` for the [logging.Logger] facade.
 * It writes where [logging.Logger] writes.
 */
object Logging : LogSink() {

    val instance: LogSink
        get() = this

    val sink: LogSink
        get() = this

    /** The static facade, for callers written as `Logging.Logger.warn(...)`. */
    @Suppress("PropertyName")
    val Logger: logging.Logger
        get() = logging.Logger
}
