package reservation.usecase

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationSideEffect
import indoor.map.ui.MapLegendMapper
import indoor.map.ui.MapAttributionsMapper
import app.indoormap3.ReservationController
import kotlinx.coroutines.flow.MutableSharedFlow

class HandleReservationMoreActionSelectableItemClickedUseCase(
    private val getMapLegendUiModels: MapLegendMapper,
    private val getDrareVelUiModels: MapAttributionsMapper,
) {
    suspend operator fun invoke(
        item: SelectableMoreActionItem,
        mapType: MapProviderType,
        mapController: ReservationController,
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>
    ) {
        // Attribution and MapLegend each emit one side effect: the built content on success, or an
        // Error holding the exception's toString on failure.
        when (item) {
            SelectableMoreActionItem.Attribution -> {
                getDrareVelUiModels.buildAttributions(
                    mapProviderType = mapType,
                    reservationMapDelegate = mapController.attributionMapDelegate()
                ).also { result ->
                    if (result.isSuccess) {
                        // getOrThrow cannot throw here because isSuccess was checked. The pair is
                        // split into the toolbar title and the attribution list.
                        val (toolbarTitle, attributions) = result.getOrThrow()
                        sideEffectEmitter.emit(
                            ReservationSideEffect.Attributions(
                                title = toolbarTitle,
                                attributions = attributions
                            )
                        )
                    }
                    // exceptionOrNull is non-null only on failure, so this and the success branch
                    // never both emit.
                    result.exceptionOrNull()?.let {
                        sideEffectEmitter.emit(
                            ReservationSideEffect.Error(
                                it.toString()
                            )
                        )
                    }
                }
            }

            SelectableMoreActionItem.MapLegend -> {
                getMapLegendUiModels.buildLegend(
                    legendRequestType = MapLegendMapper.LegendRequestType.RESERVATION,
                    reservationMapDelegate = mapController.legendMapDelegate()
                ).also { result ->
                    if (result.isSuccess) {
                        // The pair is split into the toolbar title and the legend. The emitted
                        // Legend takes them in the order mapLegend, toolbarTitle.
                        val (toolbarTitle, mapLegend) = result.getOrThrow()
                        sideEffectEmitter.emit(
                            ReservationSideEffect.Legend(
                                mapLegend = mapLegend,
                                toolbarTitle = toolbarTitle
                            )
                        )
                    }
                    result.exceptionOrNull()?.let {
                        sideEffectEmitter.emit(
                            ReservationSideEffect.Error(
                                it.toString()
                            )
                        )
                    }
                }
                return
            }

            // These items emit no side effect in the reservation flow.
            SelectableMoreActionItem.SimulatedRoute,
            SelectableMoreActionItem.RoutePreferences -> {
                // Do nothing
            }
        }
    }
}
