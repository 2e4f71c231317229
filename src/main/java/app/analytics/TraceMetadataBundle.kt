package app.analytics

/**
 * Provide mapping for the trace with its attributes!
 */
data class TraceMetadataBundle(
    val performanceTrace: PerformanceTrace2,
    val traceAttributes: Map<TraceAttribute2, String> = emptyMap()
)
