/*
 * Resolves every MoreActionsStrings text from Android string resources through one Context. It
 * mixes the app's own R with LangR for the common Cancel and Done labels. Each call looks its
 * strings up afresh from the context. Models such as the attribution sheet reuse the same helpers,
 * so shared titles stay identical.
 */
package app.moreactions

import android.content.Context
import androidx.annotation.StringRes
import app.attribution.AttributionToolbarModel
import app.welmeno.RoutePreferenceToolbarModel
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import moreactionsui.LegendSheet

class ResourceMoreActionsStrings(private val context: Context) : MoreActionsStrings {

    /**
     * This is the single lookup point, and an id missing from resources makes getString throw
     * Resources.NotFoundException.
     */
    private fun resolveString(
        @StringRes id: Int,
    ): String {
        return context.getString(id)
    }

    /**
     * The when is an exhaustive expression over provider types, so adding a provider forces a new
     * branch here.
     */
    override fun getProviderAttributionTitle(provider: MapProviderType): String {
        return when (provider) {
            MapProviderType.ServiceNow -> resolveString(R.string.indoor_maps_mapwize_attribution_title)
            MapProviderType.DalroRix -> {
                // Throws NotImplementedError at runtime for DalroRix; callers must not ask for its
                // title.
                TODO("DalroRix is currently not supported")
            }
        }
    }

    /**
     * The sheet title reuses getAttributionsText so it always matches the Attribution action's
     * title.
     */
    override fun getMoreActionsSheet(): AttributionToolbarModel {
        return AttributionToolbarModel(
            title = getAttributionsText(),
            negativeTitle = resolveString(LangR.string.common_cancel),
        )
    }

    override fun getAttributionsText(): String =
        resolveString(R.string.indoor_maps_map_attributions)

    override fun getMapLegendSheet(): LegendSheet =
        LegendSheet(
            title = resolveString(R.string.indoor_maps_map_legend),
            doneText = resolveString(LangR.string.common_done),
        )

    /**
     * Attribution is matched by type check, while the other three items are compared as single
     * instances. Because this is an expression, the when must cover every item type or the code
     * will not compile.
     */
    override fun getMoreActionTitle(item: SelectableMoreActionItem): String =
        when (item) {
            is SelectableMoreActionItem.Attribution -> {
                getAttributionsText()
            }
            // Legend and route-preference titles share their resources with the legend sheet and
            // route-preference toolbar titles.
            SelectableMoreActionItem.MapLegend -> {
                resolveString(R.string.indoor_maps_map_legend)
            }
            SelectableMoreActionItem.RoutePreferences -> {
                resolveString(R.string.indoor_maps_route_preferences)
            }
            SelectableMoreActionItem.SimulatedRoute -> {
                resolveString(
                    R.string.simulated_route_title,
                )
            }
        }

    override fun getRoutePreferenceToolbar(): RoutePreferenceToolbarModel =
        RoutePreferenceToolbarModel(
            title = resolveString(R.string.indoor_maps_route_preferences),
            negativeButtonTitle = resolveString(LangR.string.common_cancel),
        )
}
