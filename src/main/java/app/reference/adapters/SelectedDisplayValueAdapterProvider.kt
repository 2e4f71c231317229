/*
 * Caches selected display value adapters by input id, creating each from the theme colors provider
 * and the offline mode manager on first request. clear() drops all cached adapters, and an input
 * with a null id is reported and served a new adapter that is never stored.
 */
package app.reference.adapters

import app.model.ThemeColors
import app.resources2.OfflineModeManager
import app.parameter.multiselect.ReferenceListAdapter3 as SelectedReferenceListDisplayValueAdapter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Inject
import javax.inject.Provider
import reporting.ErrorReporter

/**
 * Selected display value adapters are reused for every input with the same id.
 */
class SelectedDisplayValueAdapterProvider @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val offlineModeTracker: OfflineModeManager,
) {

    /**
     * Maps input id to adapter and only grows until clear() runs.
     */
    private val adaptersById: HashMap<String, SelectedReferenceListDisplayValueAdapter> = HashMap()

    fun clear() {
        adaptersById.clear()
    }

    fun adapterFor(input: Input): SelectedReferenceListDisplayValueAdapter {
        val id = input.id

        return if (id != null) {
            // The factory lambda runs once per id until the map is cleared.
            adaptersById.getOrPut(id) {
                SelectedReferenceListDisplayValueAdapter(
                    themeColors,
                    offlineModeTracker,
                )
            }
        } else {
            // Reported on every null-id call, since nothing is cached for it.
            ErrorReporter.report(
                "Input has no id, likely an issue with instance configuration or the instance is pre-Quebec",
            )
            SelectedReferenceListDisplayValueAdapter(
                themeColors,
                offlineModeTracker,
            )
        }
    }
}
