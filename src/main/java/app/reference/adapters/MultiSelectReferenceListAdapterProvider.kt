/*
 * Hands out multi-select reference list adapters, one per input id, so repeated requests for the
 * same input reuse a single adapter and its state. Inputs without an id are reported and get a
 * fresh adapter that is never cached; clear() empties the cache so later requests build new ones.
 */
package app.reference.adapters

import app.model.ThemeColors
import app.parameter.multiselect.ReferenceListAdapter
import cards.MobileCardsPropertyProvider
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Inject
import javax.inject.Provider
import reporting.ErrorReporter

class MultiSelectReferenceListAdapterProvider @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
) {

    /**
     * Keyed by input id; entries stay until clear() is called.
     */
    private val adaptersById: HashMap<String, ReferenceListAdapter> = HashMap()

    fun clear() {
        adaptersById.clear()
    }

    fun adapterFor(input: Input): ReferenceListAdapter {
        val id = input.id

        return if (id != null) {
            // getOrPut builds an adapter only on the first request for an id: two calls with id
            // "a" return the same instance, while "b" gets its own.
            adaptersById.getOrPut(id) {
                ReferenceListAdapter(
                    themeColors,
                    appseeAnalyticsTrackerProvider,
                    mobileCardsPropertyProvider,
                )
            }
        } else {
            // Without an id there is no cache key, so each such call reports again and returns a
            // new adapter.
            ErrorReporter.report(
                "Input has no id, likely an issue with instance configuration or the instance is pre-Quebec",
            )
            ReferenceListAdapter(
                themeColors,
                appseeAnalyticsTrackerProvider,
                mobileCardsPropertyProvider,
            )
        }
    }
}
