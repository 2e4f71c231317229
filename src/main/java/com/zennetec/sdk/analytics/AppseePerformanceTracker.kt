package com.zennetec.sdk.analytics

import app.analytics.PerformanceTrace2
import app.analytics.PerformanceTracer
import app.analytics.TraceWrapper
import com.zennetec.analytics.PerformanceTrace
import java.util.UUID
import javax.inject.Inject
import reporting.ErrorReporter
import timber.log.Timber

/**
 * Reports performance traces through the analytics SDK (the Appsee backend). Traces are keyed by
 * name, as in the Firebase tracker: starting a name again replaces the running trace of that name.
 */
class AppseePerformanceTracker @Inject constructor(
    private val analyticsFacade: SNAnalyticsFacade
) : PerformanceTracer {

    private val traces: MutableMap<String, PerformanceTrace> = mutableMapOf()

    override fun startTrace(traceRequest: PerformanceTrace2, attributes: Map<String, String>): TraceWrapper<Any> {
        startCustomTrace(traceRequest.traceName, attributes)
        return TraceWrapper<Any>(traceRequest)
    }

    override fun recordTrace(trace: PerformanceTrace2) {
        stopCustomTrace(trace.traceName)
    }

    override fun startCustomTrace(name: String, attributes: Map<String, String>) {
        // The SDK starts no trace for a blank name.
        if (name.isBlank()) {
            Timber.d("Appsee performance trace not started: blank name")
            return
        }
        // Each run gets its own id, so two runs of one trace name are reported apart. An SDK that
        // cannot set itself up (its class initialisation failing) starts no trace.
        val trace = try {
            analyticsFacade.startPerformanceTrace(name, UUID.randomUUID().toString())
        } catch (e: LinkageError) {
            ErrorReporter.reportException(e, "Failed to start custom trace: $name")
            return
        }
        if (attributes.isNotEmpty()) {
            trace.setProperties(attributes)
        }
        traces[name] = trace
    }

    override fun stopCustomTrace(name: String) {
        try {
            // Ending reports the trace; an unknown name does nothing.
            traces.remove(name)?.end()
        } catch (e: Exception) {
            ErrorReporter.reportException(e, "Failed to stop custom trace: $name")
        }
    }
}
