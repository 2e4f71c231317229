package jsmetrics

/**
 * Receives timing of the scripts the JS environment converts; reset clears what was collected.
 */
interface MetricsCallback {
    fun onReset()

    fun onConverted(input: String, output: String, duration: Long)
}
