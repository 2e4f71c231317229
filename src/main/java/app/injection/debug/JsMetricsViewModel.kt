package app.injection.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import jsmetrics.JsMetricsConvertedObject

/**
 * View model of the JS metrics screen (JsMetricsFragment): the converted scripts recorded in
 * [appState], and clearing them.
 */
class JsMetricsViewModel(private val appState: AppState) : ViewModel() {

    /** The recorded conversions, oldest first. */
    val metrics: LiveData<List<JsMetricsConvertedObject>> = appState.convertedScripts.asLiveData()

    /** Drops every recorded conversion. */
    fun clearMetrics() {
        appState.onReset()
    }
}
