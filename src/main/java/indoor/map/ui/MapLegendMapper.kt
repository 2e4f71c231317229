/*
 * Converts map legends into LegendItems for the legend sheet and pairs them with its toolbar model
 * through IndicatorMapper. The request type decides whether an extra screen item is inserted
 * first. A failed input, or any exception during conversion, becomes FailedToCreateUiModels.
 */
package indoor.map.ui

import app.legend.LegendItem
import app.legend.LegendToolbarModel
import app.map.model.MapLegend
import app.moreactions.MoreActionsStrings
import app.moreactions.ScreenItemProvider
import app.di.membersinjectors.UiModelError
import app.toolbar.IndicatorMapper

class MapLegendMapper(
    private val stringProvider: MoreActionsStrings,
    private val mapLegendUiModelProvider: ScreenItemProvider
) {
    fun buildLegend(
        requestType: LegendRequestType,
        mapLegend: Result<List<MapLegend>>
    ): Result<Pair<LegendToolbarModel, List<LegendItem>>> {
        val listLegend = mapLegend.mapCatching { legends ->
            legends
                .map { LegendItem.fromDomainModel(it) }
                .toMutableList()
                .apply {
                    // Reservations get an extra entry at the top of the legend
                    when (requestType) {
                        LegendRequestType.FENTELIN -> Unit
                        // For example, three legends give four items, with the screen item at
                        // index 0. FENTELIN and EDIT_START_LOCATION leave the list unchanged.
                        LegendRequestType.RESERVATION -> this.add(0, mapLegendUiModelProvider.getScreenItem())
                        LegendRequestType.EDIT_START_LOCATION -> Unit
                    }
                }
                .toList()
        }.getOrElse {
            return Result.failure(
                UiModelError.FailedToCreateUiModels(it)
            )
        }

        return IndicatorMapper.map(stringProvider.getMapLegendSheet() to listLegend)
    }

    enum class LegendRequestType {
        FENTELIN,
        RESERVATION,
        EDIT_START_LOCATION
    }
}
