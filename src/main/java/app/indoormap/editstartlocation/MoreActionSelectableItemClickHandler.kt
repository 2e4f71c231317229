/*
 * Handles a tap on a more-actions item by building attribution or legend UI models from the map
 * controller's data and emitting them as one effect. Each of the two handled items calls a mapper
 * that returns a Result. On success the value is destructured into a title and an item list for
 * ShowAttribution or ShowMapLegend; on failure it becomes ShowError. Any other item emits nothing.
 */
package app.indoormap.editstartlocation

import app.indoormap3.IndoorMapInitializer
import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import indoor.map.ui.MapAttributionsMapper
import indoor.map.ui.MapLegendMapper

class MoreActionSelectableItemClickHandler(
    private val getMapLegendUiModels: MapLegendMapper,
    private val getAttributionUiModelsUseCase: MapAttributionsMapper,
) {
    /**
     * Declared as the invoke operator, so callers call the handler instance directly like a
     * function.
     */
    suspend operator fun invoke(
        mapController: IndoorMapInitializer,
        mapProvider: MapProviderType,
        item: SelectableMoreActionItem,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
    ) {
        when (item) {
            SelectableMoreActionItem.Attribution -> {
                // Result.onSuccess and onFailure take inline lambdas, which is what lets the
                // suspending emit be called inside them. Only one of the two runs for a given
                // Result.
                getAttributionUiModelsUseCase.buildAttributions(mapProvider, mapController.attributionData())
                    .onSuccess { (title, mapAttributions) ->
                        sideEffectEmitter.emit(
                            EditStartLocationEffect.ShowAttribution(
                                attributionTitle = title,
                                attributions = mapAttributions
                            )
                        )
                    }.onFailure {
                        // The error message is the throwable's toString, meaning its class name
                        // plus message, not a user-facing text.
                        sideEffectEmitter.emit(
                            EditStartLocationEffect.ShowError(
                                errorMessage = it.toString()
                            )
                        )
                    }
            }

            SelectableMoreActionItem.MapLegend -> {
                // Legend data is read from the controller on each tap and requested with the
                // EDIT_START_LOCATION type.
                getMapLegendUiModels.buildLegend(
                    requestType = MapLegendMapper.LegendRequestType.EDIT_START_LOCATION,
                    mapLegend = mapController.legendData()
                ).onSuccess { (title, legendsetItems) ->
                    sideEffectEmitter.emit(
                        EditStartLocationEffect.ShowMapLegend(
                            mapLegendTitle = title,
                            legendsetItems = legendsetItems
                        )
                    )
                }.onFailure {
                    sideEffectEmitter.emit(
                        EditStartLocationEffect.ShowError(
                            errorMessage = it.toString()
                        )
                    )
                }
            }

            else -> Unit
        }
    }
}
