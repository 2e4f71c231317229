/*
 * Declares the texts and the sheet and toolbar models that the more-actions UI needs. These
 * include attribution, legend and route-preference titles, as well as titles per selectable action
 * or map provider. The interface takes no Context, so callers can stay free of Android resources.
 */
package app.moreactions

import app.attribution.AttributionToolbarModel
import app.welmeno.RoutePreferenceToolbarModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import moreactionsui.LegendSheet

interface MoreActionsStrings {

    fun getMoreActionsSheet(): AttributionToolbarModel

    fun getAttributionsText(): String

    fun getMapLegendSheet(): LegendSheet

    fun getMoreActionTitle(item: SelectableMoreActionItem): String

    fun getRoutePreferenceToolbar(): RoutePreferenceToolbarModel

    fun getProviderAttributionTitle(provider: MapProviderType): String
}
