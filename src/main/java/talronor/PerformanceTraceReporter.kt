/*
 * Turns analytics start and stop calls into performance traces and sends each one to two places.
 * The first is the backend tracker that PerformanceTrackerRouter picks from the trace's apiType.
 * The second is DebugTraceRepository, but only when the trace is marked as visible for the debug
 * drawer. Start paths convert the attribute keys to strings through each key's name and then start
 * a trace. Stop paths call recordTrace on the tracker and stopTrace on the repository by trace
 * name.
 */
package talronor

import app.analytics.EventFactory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.analytics.PerformanceTracer
import app.analytics.TraceAttribute2 as TraceAttribute
import app.analytics.TraceBackend
import app.analytics.TraceMetadataBundle
import com.zennetec.sdk.AnalyticsTracker

class PerformanceTraceReporter @javax.inject.Inject constructor(
    private val performanceTrackerProvider: dagger.Lazy<PerformanceTrackerRouter>,
    private val debugDrawerRepository: DebugTraceRepository
) : AnalyticsTracker {

    override fun trackStart(
        name: String,
        attributes: Map<TraceAttribute, String>,
        isApi: Boolean,
        isVisibleForDebugDrawer: Boolean
    ) {
        // false wraps the name in a NamedTrace bundle. true builds the bundle through
        // EventFactory.apiEvent.
        when (isApi) {
            false -> {
                reportTraceMetadataBundle(
                    TraceMetadataBundle(
                        PerformanceTrace.NamedTrace(
                            traceName = name,
                            isVisibleForDebugDrawer = isVisibleForDebugDrawer
                        ),
                        traceAttributes = attributes
                    )
                )
            }
            true -> {
                reportTraceMetadataBundle(
                    EventFactory.apiEvent(
                        apiName = name,
                        attributes = attributes,
                        isVisibleForDebugDrawer = isVisibleForDebugDrawer
                    )
                )
            }
        }
    }

    override fun trackStop(
        name: String,
        isApi: Boolean,
        isVisibleForDebugDrawer: Boolean
    ) {
        // Stop builds a fresh trace object with the same name, because both the tracker and the
        // repository match the trace by name.
        when (isApi) {
            false -> {
                reportPerformanceTrace(
                    PerformanceTrace.NamedTrace(
                        traceName = name,
                        isVisibleForDebugDrawer = isVisibleForDebugDrawer
                    )
                )
            }
            true -> {
                reportPerformanceTrace(
                    PerformanceTrace.ApiTrace(
                        apiName = name,
                        isVisibleForDebugDrawer = isVisibleForDebugDrawer
                    )
                )
            }
        }
    }

    fun getFirebaseTracker(): PerformanceTracer? {
        // Returns null if the router maps Firebase to no tracker.
        return performanceTrackerProvider.get().getTrackerForApi(TraceBackend.Firebase)
    }

    fun recordTraces(traceRequests: List<TraceMetadataBundle>) {
        traceRequests.forEach { reportTraceBundle(it) }
    }

    fun reportTrace(trace: PerformanceTrace) {
        if (performanceTrackerProvider.get() != null) {
            // Traces started here always carry no caller attributes.
            val attributes = mapOf<String, String>()
            val tracker = performanceTrackerProvider.get()
                .getTrackerForApi(trace.apiType)

            // When the router returns no tracker (Test, Unknown or null backend), only the debug
            // drawer path can still run.
            tracker?.startCustomTrace(trace.traceName, attributes)

            if (trace.isVisibleForDebugDrawer) {
                debugDrawerRepository.startTrace(trace.traceName, attributes)
            }
        }
    }

    fun reportTraceMetadataBundle(traceMetadataBundle: TraceMetadataBundle) {
        if (performanceTrackerProvider.get() != null) {
            val trace = traceMetadataBundle.performanceTrace
            val attributes = traceMetadataBundle.traceAttributes
                .mapKeys {
                    val key = it.key
                    key.name
                }
            val tracker = performanceTrackerProvider.get()
                .getTrackerForApi(trace.apiType)

            // Starts the trace through startCustomTrace with the string-keyed attributes, whereas
            // reportTraceBundle uses startTrace.
            tracker?.startCustomTrace(trace.traceName, attributes)

            if (trace.isVisibleForDebugDrawer) {
                debugDrawerRepository.startTrace(trace.traceName, attributes)
            }
        }
    }

    fun reportTraceBundle(traceBundle: TraceMetadataBundle) {
        if (performanceTrackerProvider.get() != null) {
            val trace = traceBundle.performanceTrace
            val attributes = traceBundle.traceAttributes
                .mapKeys { it.key.name }
            val tracker = performanceTrackerProvider.get()
                .getTrackerForApi(trace.apiType)

            // Passes the whole trace object, so a tracker can use more than its name.
            tracker?.startTrace(trace, attributes)

            if (trace.isVisibleForDebugDrawer) {
                debugDrawerRepository.startTrace(trace.traceName, attributes)
            }
        }
    }

    fun reportPerformanceTrace(performanceTrace: PerformanceTrace) {
        if (performanceTrackerProvider.get() != null) {
            val tracker = performanceTrackerProvider.get()
                .getTrackerForApi(performanceTrace.apiType)

            // For the Firebase tracker, recordTrace stops the trace with the same name.
            tracker?.recordTrace(performanceTrace)

            if (performanceTrace.isVisibleForDebugDrawer) {
                debugDrawerRepository.stopTrace(performanceTrace.traceName)
            }
        }
    }
}
