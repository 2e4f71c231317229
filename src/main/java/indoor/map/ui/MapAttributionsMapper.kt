/*
 * Builds the map attribution sheet. Each MapAttribution becomes a ToolbarItem.Attribution, a
 * header chosen by the map provider type is placed before them, and the list is paired with the
 * more-actions toolbar model through IndicatorMapper. A failed input, or any exception while
 * converting, is returned as FailedToCreateUiModels.
 */
package indoor.map.ui

import app.attribution.AttributionToolbarModel
import app.attribution.ToolbarItem
import app.di.membersinjectors.UiModelError
import app.map.model.MapAttribution
import app.moreactions.MoreActionsStrings
import app.toolbar.IndicatorMapper
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType

class MapAttributionsMapper(private val stringProvider: MoreActionsStrings) {
    fun buildAttributions(
        mapProviderType: MapProviderType,
        mapAttributions: Result<List<MapAttribution>>
    ): Result<Pair<AttributionToolbarModel, List<ToolbarItem>>> {
        val toolbarItems = mapAttributions.mapCatching { attributions ->
            attributions.map { attribution ->
                with(ToolbarItem.Attribution) { attribution.fromModel() }
            }

        }.getOrElse {
            // getOrElse is inline, so this return leaves buildAttributions itself.
            return Result.failure(
                UiModelError.FailedToCreateUiModels(it)
            )
        }

        // The provider header always comes first, followed by the attributions
        val mapAttributions =
            mutableListOf<ToolbarItem>().apply {
                // For example, two attributions give three items, with this header at index 0.
                val headerTitle = stringProvider.getProviderAttributionTitle(mapProviderType)
                add(ToolbarItem.Header(headerTitle))
                addAll(toolbarItems)
            }

        return IndicatorMapper.map(stringProvider.getMoreActionsSheet() to mapAttributions)
    }
}
