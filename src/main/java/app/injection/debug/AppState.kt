package app.injection.debug

import javax.inject.Provider
import jsmetrics.JsMetricsConvertedObject
import jsmetrics.MetricsCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The JS metrics of the debug drawer: every script the JS environment converts while debugging is
 * enabled, with its result and duration, in the order converted. Reset clears them. The debug
 * settings are resolved through [session] only when a script is reported.
 */
class AppState(private val session: Provider<AccessibilityHelper>) : MetricsCallback {
    private val convertedState = MutableStateFlow<List<JsMetricsConvertedObject>>(emptyList())
    val convertedScripts: StateFlow<List<JsMetricsConvertedObject>> = convertedState

    override fun onReset() {
        convertedState.value = emptyList()
    }

    override fun onConverted(input: String, output: String, duration: Long) {
        if (!session.get().isDebugEnabled()) return
        convertedState.update { it + JsMetricsConvertedObject(input, output, duration) }
    }
}
