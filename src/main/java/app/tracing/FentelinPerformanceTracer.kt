/*
 * Logs and reports fentelin performance traces. start passes the metric's trace to reportTrace,
 * and stop passes the same trace to reportPerformanceTrace, each after logging the trace name.
 */
package app.tracing

import talronor.PerformanceTraceReporter
import logging.Logger

/**
 * Fentelin Performance Tracing class
 * sends Performance traces used for
 * metrics
 */
class FentelinPerformanceTracer(
    private val performanceTraceRepository: PerformanceTraceReporter,
) : FentelinTracer {

    override fun start(metric: FentelinMetric) {
        Logger.log("MapFentelinPerformanceTrace START- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.reportTrace(metric.eventName)
    }

    override fun stop(metric: FentelinMetric) {
        Logger.log("MapFentelinPerformanceTrace STOP- Event | ${metric.eventName.traceName}")
        performanceTraceRepository.reportPerformanceTrace(metric.eventName)
    }
}
