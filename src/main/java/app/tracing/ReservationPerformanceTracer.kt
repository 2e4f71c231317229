/*
 * Logs and reports reservation performance traces through the reporter. start and stop pass the
 * metric's trace to reportTrace and reportPerformanceTrace respectively. startWithParameters
 * instead reports a bundle that pairs the trace with screen and scope attributes taken from the
 * analytics parameters.
 */
package app.tracing

import app.analytics.TraceAttribute2
import app.analytics.TraceMetadataBundle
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

    override fun start(metric: ReservationMetric) {
        Logger.log("MapReservationsPerformanceTrace START- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.reportTrace(metric.eventName)
    }

    /**
     * Reports a bundle of the metric's trace carrying the screen and scope of the parameters.
     */
    override fun startWithParameters(metric: ReservationMetric, parameters: BraviVanAnalyticsParameters) {
        Logger.log("MapReservationsPerformanceTrace START- Event with parameters | ${metric.eventName.traceName}")
        // Each TraceAttribute2 key takes the parameter field of the same name, giving five
        // entries: screen name, id and type, plus scope name and id.
        val traceBundle = TraceMetadataBundle(metric.eventName, mapOf(
            TraceAttribute2.ScreenName to parameters.screenName, TraceAttribute2.ScreenId to parameters.screenId,
            TraceAttribute2.ScreenType to parameters.screenType, TraceAttribute2.ScopeName to parameters.scopeName,
            TraceAttribute2.ScopeId to parameters.scopeId))
        performanceTraceRepository.reportTraceBundle(traceBundle)
    }

    /**
     * Stopping uses reportPerformanceTrace, whereas both start paths use reportTrace or
     * reportTraceBundle.
     */
    override fun stop(metric: ReservationMetric) {
        Logger.log("MapReservationsPerformanceTrace STOP- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.reportPerformanceTrace(metric.eventName)
    }
}
