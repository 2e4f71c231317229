package logging

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import reporting.ErrorReporter

/**
 * Error consumer for Rx chains, used as `subscribe(..., RxErrorLogger::log)`. [log] only writes the
 * error to the local log; [logError] also hands it to [ErrorReporter] as a non-fatal report. Both
 * accept null, so they fit any `Consumer<Throwable>`.
 */
object RxErrorLogger {

    /** Scheduler for fire-and-forget work whose errors end up here. */
    @JvmField
    val backgroundScheduler: Scheduler = Schedulers.io()

    @JvmStatic
    fun log(throwable: Throwable?) {
        Logger.error(throwable, "Rx error")
    }

    @JvmStatic
    fun logError(throwable: Throwable?) {
        if (throwable == null) {
            Logger.error("Rx error without a throwable")
            return
        }
        ErrorReporter.logError(throwable, "Rx error")
    }
}
