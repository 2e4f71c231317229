/*
 * Wraps a PerformanceTraceReporter with start and stop calls for four custom map traces: load,
 * render, download and identifying the user position. Each start method passes its trace to
 * reportPerformanceTrace, and each stop method passes the same trace to reportTrace, so callers
 * pair them by trace. The tracker keeps no state of its own, so pairing and order are left to
 * callers.
 */
package app.indoormap2

import app.analytics.PerformanceTrace2.CustomMapDownloadTrace
import app.analytics.PerformanceTrace2.CustomMapIdentifyUserPositionTrace
import app.analytics.PerformanceTrace2.CustomMapLoadTrace
import app.analytics.PerformanceTrace2.CustomMapRenderTrace
import talronor.PerformanceTraceReporter
import javax.inject.Inject

class PerformanceTraceTracker @Inject constructor(private val performanceTraceRepository: PerformanceTraceReporter) {

    fun startTrace() {
        performanceTraceRepository.reportPerformanceTrace(CustomMapLoadTrace)
    }

    fun stopTrace() {
        performanceTraceRepository.reportTrace(CustomMapLoadTrace)
    }

    fun startTraceRender() {
        performanceTraceRepository.reportPerformanceTrace(CustomMapRenderTrace)
    }

    fun stopTraceRender() {
        performanceTraceRepository.reportTrace(CustomMapRenderTrace)
    }

    fun startTraceDownload() {
        performanceTraceRepository.reportPerformanceTrace(CustomMapDownloadTrace)
    }

    fun stopTraceDownload() {
        performanceTraceRepository.reportTrace(CustomMapDownloadTrace)
    }

    fun stopTraceIdentifyPosition() {
        performanceTraceRepository.reportTrace(CustomMapIdentifyUserPositionTrace)
    }

    fun startTraceIdentifyPosition() {
        performanceTraceRepository.reportPerformanceTrace(CustomMapIdentifyUserPositionTrace)
    }
}
