package app.tracing

/**
 * Reports fentelin performance traces, one per FentelinMetric.
 */
interface FentelinTracer {

    fun start(metric: FentelinMetric)

    fun stop(metric: FentelinMetric)
}
