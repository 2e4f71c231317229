package app.tracing

import app.analytics.EventFactory
import app.analytics.ScreenLoadTrace
import talronor.PerformanceTraceReporter
import app.bravivan.analytics.BraviVanAnalyticsParameters
import logging.Logger

/**
 * Reservation Performance Tracing class
 * sends Performance traces used for
 * metrics
 */
class ReservationPerformanceTracer(
    private val performanceTraceRepository: PerformanceTraceReporter,
) : ReservationTracer {

    /**
     * Reports the metric's trace to mark its start; stop reports it again to close it.
     */
    override fun start(metric: ReservationMetric) {
        Logger.log("MapReservationsPerformanceTrace START- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.reportTrace(metric.eventName)
    }

    /**
     * Always reports a bundle built from the custom map screen load trace with no extra entries.
     */
    override fun startWithParameters(metric: ReservationMetric, parameters: BraviVanAnalyticsParameters) {
        Logger.log("MapReservationsPerformanceTrace START- Event with parameters | ${metric.eventName.traceName}")
        val traceBundle = EventFactory.traceEvent(ScreenLoadTrace.CustomMapScreenLoadTrace, emptyMap())
        performanceTraceRepository.reportTraceBundle(traceBundle)
    }

    /**
     * Closes the trace opened by start for the same metric; the log names the trace so start and
     * stop lines can be paired.
     */
    override fun stop(metric: ReservationMetric) {
        Logger.log("MapReservationsPerformanceTrace STOP- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.reportPerformanceTrace(metric.eventName)
    }
}
