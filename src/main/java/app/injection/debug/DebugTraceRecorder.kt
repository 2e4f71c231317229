/*
 * Implements a metrics callback and publishes a list of converted metric objects as a StateFlow,
 * which observers read or collect. Within this class, the list is assigned only in onReset, which
 * replaces it with an empty list.
 */
package app.injection.debug

import javax.inject.Inject
import javax.inject.Provider
import jsmetrics.JsMetricsConvertedObject
import jsmetrics.MetricsCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DebugTraceRecorder @Inject constructor(
    private val debugPreferences: Provider<DebugPreferences>
) : MetricsCallback {
    private val tracesState = MutableStateFlow<List<JsMetricsConvertedObject>>(emptyList())
    /**
     * Observers get a read-only StateFlow view, so only this class can assign the list.
     */
    val traces: StateFlow<List<JsMetricsConvertedObject>> = tracesState

    override fun onReset() {
        tracesState.value = emptyList()
    }

    override fun onConverted(input: String, output: String, duration: Long) {
        // Converted traces are not recorded
    }
}
