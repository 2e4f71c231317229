package logging

/**
 * An event of the screen-refresh code for the app's local log; [Logger.log] writes it.
 */
sealed class LogEvent {

    /** A step failed with [throwable]; it is logged at error level. */
    data class Failure(val throwable: Throwable) : LogEvent()
}

/** Writes [event] to the local log: a [LogEvent.Failure] as an error with its throwable. */
fun Logger.log(event: LogEvent) {
    when (event) {
        is LogEvent.Failure -> logError(event.throwable)
    }
}
