/*
 * Supplies adapters for selected reference list item views, keeping one per input id so the same
 * input gets the same adapter until clear() runs. Each adapter is built from the theme colors
 * provider, the analytics tracker provider and the mobile cards property provider, with the
 * providers passed on unresolved.
 */
package app.reference.adapters

import app.model.ThemeColors
import app.parameter.multiselect.ReferenceListAdapter2 as SelectedReferenceListItemViewsAdapter
import cards.MobileCardsPropertyProvider
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Inject
import javax.inject.Provider
import reporting.ErrorReporter

class SelectedReferenceListItemViewsAdapterProvider @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
) {

    /**
     * Holds one adapter per non-null id; adapters made for null ids are not kept here.
     */
    private val adaptersById: HashMap<String, SelectedReferenceListItemViewsAdapter> = HashMap()

    fun clear() {
        adaptersById.clear()
    }

    fun adapterFor(input: Input): SelectedReferenceListItemViewsAdapter {
        val id = input.id

        return if (id != null) {
            // Lookup and insert happen in one getOrPut call, so an id already present never
            // triggers construction.
            adaptersById.getOrPut(id) {
                SelectedReferenceListItemViewsAdapter(
                    themeColors,
                    appseeAnalyticsTrackerProvider,
                    mobileCardsPropertyProvider,
                )
            }
        } else {
            // Reported on every call with a null id, since that adapter is not cached and the next
            // call builds another.
            ErrorReporter.report(
                "Input has no id, likely an issue with instance configuration or the instance is pre-Quebec",
            )
            SelectedReferenceListItemViewsAdapter(
                themeColors,
                appseeAnalyticsTrackerProvider,
                mobileCardsPropertyProvider,
            )
        }
    }
}
