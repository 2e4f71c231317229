package jsmetrics

/**
 * One converted script with its result and how long the conversion took.
 */
data class JsMetricsConvertedObject(val input: String, val output: String, val duration: Long)
