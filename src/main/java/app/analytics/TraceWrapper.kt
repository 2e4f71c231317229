/*
 * Wraps one non-null trace value; only code in this module can construct it.
 */
package app.analytics

class TraceWrapper<PerformanceTraceItem: Any> internal constructor(private val trace: PerformanceTraceItem) {
}
