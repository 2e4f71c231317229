/*
 * Tracer contract: start traces with string attributes, record traces, and start or stop custom
 * traces by name.
 */
package app.analytics

interface PerformanceTracer {
    fun startTrace(traceRequest: PerformanceTrace2, attributes: Map<String, String>): TraceWrapper<Any>
    fun recordTrace(trace: PerformanceTrace2)
    fun stopCustomTrace(name: String)
    fun startCustomTrace(name: String, attributes: Map<String, String> = emptyMap())
}
