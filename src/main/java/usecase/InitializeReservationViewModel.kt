package usecase

import app.bravivan.analytics.IndoorMapAnalytics
import app.di.indoormap.ScreenDimensions
import app.indoormap3.ReservationController
import app.tracing.ReservationTracer
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import reservationstate.ReservationStateProvider
import writeback.ParameterScreenWritebackHandler

/**
 * Opens the reservation map: initialises the map through [reservationController] and the state
 * provider with the template. A failure of the map controller comes back as
 * MapControllerException.FailedToInitializeMapController.
 */
fun interface InitializeReservationViewModel {
    suspend operator fun invoke(
        mapConfiguration: IndoorMapTemplateModel.ReservationTemplateModel,
        reservationController: ReservationController,
        coroutineScope: CoroutineScope,
        action: ReservationContract.Action.Init.Start,
        stateProvider: ReservationStateProvider,
        indoorMapEventTracker: IndoorMapAnalytics,
        sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>,
        screenDimensions: ScreenDimensions,
        writeback: ParameterScreenWritebackHandler,
        indoorMapReservationPerformanceTracker: ReservationTracer,
    ): Result<Unit>
}
