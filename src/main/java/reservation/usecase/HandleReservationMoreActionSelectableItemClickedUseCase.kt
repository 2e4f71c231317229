/*
 * Turns a tap on a more-actions menu entry into a one-off side effect for the reservation screen.
 * The interface entry point reads the map type from the controller and hands off to the second
 * invoke. That invoke asks the controller for attribution or legend data and passes it through the
 * matching mapper. It then emits either a dialog effect on success or a toast with the exception
 * text on failure. The route-related entries produce nothing.
 */
package reservation.usecase

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.Effect as ReservationSideEffect
import indoor.map.ui.MapLegendMapper
import indoor.map.ui.MapAttributionsMapper
import app.indoormap3.ReservationController
import kotlinx.coroutines.flow.MutableSharedFlow
import app.model.ThemeColors
import usecase.HandleMoreActionSelectableItemClicked

class HandleReservationMoreActionSelectableItemClickedUseCase(
    private val getMapLegendUiModels: MapLegendMapper,
    private val getAttributionUiModels: MapAttributionsMapper,
) : HandleMoreActionSelectableItemClicked {
    /** The view model's entry: the map type comes from the reservation map's controller; the colors are not needed here. */
    override suspend operator fun invoke(
        item: SelectableMoreActionItem,
        colors: ThemeColors,
        reservationController: ReservationController,
        sideEffectChannel: MutableSharedFlow<ReservationSideEffect>,
    ) = invoke(item, reservationController.mapProviderType, reservationController, sideEffectChannel)

    suspend operator fun invoke(
        item: SelectableMoreActionItem,
        mapType: MapProviderType,
        mapController: ReservationController,
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>
    ) {
        when (item) {
            SelectableMoreActionItem.Attribution -> {
                getAttributionUiModels.buildAttributions(
                    mapProviderType = mapType,
                    mapAttributions = mapController.attributionData()
                ).also { result ->
                    if (result.isSuccess) {
                        // getOrThrow cannot throw here because isSuccess was just checked; the
                        // success value splits into a toolbar title and the attribution links.
                        val (toolbarTitle, attributions) = result.getOrThrow()
                        // emit can suspend while the shared flow's buffer is full, which is one
                        // reason both invoke functions are suspend.
                        sideEffectEmitter.emit(
                            ReservationSideEffect.ShowAttribution(
                                attribution = toolbarTitle,
                                urls = attributions
                            )
                        )
                    }
                    // This check is separate from the success check, but a Result is either
                    // success or failure, so only one of the two emits fires per tap.
                    result.exceptionOrNull()?.let {
                        sideEffectEmitter.emit(
                            ReservationSideEffect.ShowToast(
                                it.toString()
                            )
                        )
                    }
                }
            }

            SelectableMoreActionItem.MapLegend -> {
                // This follows the attribution branch's success and failure handling, but the
                // mapper is told the request type is RESERVATION.
                getMapLegendUiModels.buildLegend(
                    requestType = MapLegendMapper.LegendRequestType.RESERVATION,
                    mapLegend = mapController.legendData()
                ).also { result ->
                    if (result.isSuccess) {
                        val (toolbarTitle, mapLegend) = result.getOrThrow()
                        sideEffectEmitter.emit(
                            ReservationSideEffect.ShowMapLegend(
                                items = mapLegend,
                                title = toolbarTitle
                            )
                        )
                    }
                    result.exceptionOrNull()?.let {
                        sideEffectEmitter.emit(
                            ReservationSideEffect.ShowToast(
                                it.toString()
                            )
                        )
                    }
                }
                return
            }

            // These two items emit nothing; listing them keeps the when exhaustive over
            // SelectableMoreActionItem.
            SelectableMoreActionItem.SimulatedRoute,
            SelectableMoreActionItem.RoutePreferences -> {
                // Do nothing
            }
        }
    }
}
