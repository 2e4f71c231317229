/*
 * Runs Firebase Performance traces keyed by name and adds default attributes to each one: the
 * environment's subdomain, the API version name and the client type string. A start creates a
 * Trace, starts it and stores it together with its start time. A stop logs the elapsed time, stops
 * the stored Trace and removes both entries. startTrace and recordTrace adapt the
 * PerformanceTracer calls to the name-based pair.
 */
package talronor

import android.content.res.Resources
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.analytics.PerformanceTracer
import app.analytics.TraceWrapper
import com.google.firebase.perf.metrics.Trace
import com.zennetec.mobilesky.R
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.utils.UrlHelper
import reporting.ErrorReporter
import timber.log.Timber

class FirebaseTraceTracker @javax.inject.Inject constructor(
    private val firebasePerformance: com.google.firebase.perf.FirebasePerformance,
    private val environmentUrlProvider: javax.inject.Provider<String>,
    private val urlUtils: UrlHelper,
    private val resources: Resources,
    private val apiVersionProvider: javax.inject.Provider<ApiVersion>
) : PerformanceTracer {
    /**
     * One entry per name, so a later start under the same name replaces both the stored trace and
     * its start time.
     */
    private val traces: MutableMap<String, Trace> = mutableMapOf()
    private val traceStartTimes: MutableMap<String, Long> = mutableMapOf()

    private fun buildDefaultAttributes(): Map<String, String> {
        val url = environmentUrlProvider.get()
        val subdomain = urlUtils.extractSubdomain(url)

        // With subdomain "acme" and version name "2.1", instance_details becomes
        // "host:acme|v:2.1". A null subdomain gives "host:|v:2.1".
        return mapOf(
            "instance_details" to "host:${subdomain.orEmpty()}|v:${apiVersionProvider.get().getVersionName()}",
            "app_type" to resources.getString(R.string.client_type_request_header)
        )
    }

    override fun startTrace(
        traceRequest: PerformanceTrace,
        attributes: Map<String, String>
    ): TraceWrapper<Any> {
        startCustomTrace(traceRequest.traceName, attributes)
        return TraceWrapper<Any>(traceRequest)
    }

    override fun recordTrace(trace: PerformanceTrace) {
        stopCustomTrace(trace.traceName)
    }

    override fun startCustomTrace(name: String, attributes: Map<String, String>) {
        // The defaults are applied last, so they overwrite any caller attribute that uses the same
        // key.
        val traceAttributes = attributes.toMutableMap().apply {
            putAll(buildDefaultAttributes())
        }

        val newTrace = firebasePerformance.newTrace(name).apply {
            traceAttributes.forEach { (attr, value) ->
                putAttribute(attr, value)
            }
        }
        traces[name] = newTrace
        traces[name]?.start()
        traceStartTimes[name] = System.currentTimeMillis()
    }

    override fun stopCustomTrace(name: String) {
        try {
            val startTime = traceStartTimes[name]
            // For a start at 5000 ms and a stop at 5300 ms, the log ends "time:300". A name that
            // was never started logs nothing.
            startTime?.let {
                val log = "FIREBASE PERFORMANCE TRACE TIME $name - time:" +
                    "${System.currentTimeMillis() - startTime}"
                Timber.d(log)
            }
            traceStartTimes.remove(name)
            traces[name]?.stop()
            traces.remove(name)
        } catch (e: Exception) {
            ErrorReporter.reportException(e, "Failed to stop custom trace: $name")
        }
    }
}
