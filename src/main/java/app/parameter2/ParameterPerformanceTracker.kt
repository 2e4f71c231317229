package app.parameter2

import talronor.PerformanceTraceReporter

/**
 * Times the opening of a parameter (form) screen: the document repository starts the trace when
 * it fetches a form document, and the page adapter stops it when the form's first page is drawn.
 */
class ParameterPerformanceTracker(
    private val performanceTracker: PerformanceTraceReporter
) {

    private var traceRunning = false

    /** A form document is being loaded for [documentId]. */
    fun startTrace(documentId: String) {
        traceRunning = true
        performanceTracker.trackStart(TRACE_NAME, isApi = false, isVisibleForDebugDrawer = true)
    }

    /** The form was drawn for the first time; ends the trace started by [startTrace], once. */
    fun onInitialRender() {
        if (!traceRunning) return
        traceRunning = false
        performanceTracker.trackStop(TRACE_NAME, isApi = false, isVisibleForDebugDrawer = true)
    }

    private companion object {
        const val TRACE_NAME = "ParameterScreenLoad"
    }
}
