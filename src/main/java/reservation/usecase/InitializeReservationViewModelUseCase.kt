/*
 * Starts the reservation screen with its map. It tags analytics with the screen parameters, starts
 * two performance metrics and initializes the map controller in the given scope. Only if that
 * succeeds does it set up the reservation state and apply the template's map settings. Both
 * metrics are stopped when that chain ends, on success or failure, and the result is narrowed to
 * Unit. The state provider is given the controller only after the controller's initialize call
 * succeeded.
 */
package reservation.usecase

import app.tracing.ReservationTracer as IIndoorMapReservationPerformanceTracker
import app.tracing.ReservationMetric as IndoorMapPerformanceMetricKeyConstants
import app.bravivan.analytics.IndoorMapAnalytics as IIndoorMapEventTracker
import app.di.indoormap.ScreenDimensions
import app.indoormap3.ReservationController
import writeback.ParameterScreenWritebackHandler
import reservationstate.ReservationStateProvider
import app.result.toFailure
import app.result.successUnit
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.Action
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.Effect as ReservationSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class InitializeReservationViewModelUseCase {
    suspend operator fun invoke(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        mapController: ReservationController,
        coroutineScope: CoroutineScope,
        action: Action.Lifecycle.Initialize,
        stateProvider: ReservationStateProvider,
        indoorMapEventTracker: IIndoorMapEventTracker,
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        indoorMapReservationPerformanceTracker: IIndoorMapReservationPerformanceTracker
    ): Result<Unit> {
        indoorMapEventTracker.setScreenParameters(action.screenParameters)
        indoorMapReservationPerformanceTracker
            .start(IndoorMapPerformanceMetricKeyConstants.RESERVATION_LOAD)
        // This second, screen-level metric carries the screen parameters, alongside the plain
        // reservation-load metric started just above.
        indoorMapReservationPerformanceTracker
            .startWithParameters(
                IndoorMapPerformanceMetricKeyConstants.RESERVATION_SCREEN_LOAD,
                action.screenParameters
            )

        // The block runs only when controller initialization returns success; an exception from
        // stateProvider.initialize or applyMapSettings becomes a failure instead of escaping.
        return mapController.initialize(coroutineScope).mapCatching {
            val eventDetails = action.eventDetails
            val response = action.reservableUiItemResponse
            stateProvider.initialize(
                reservationTemplateModel = reservationTemplateModel,
                viewModelScope = coroutineScope,
                sideEffectEmitter = sideEffectEmitter,
                reservationMapController = mapController,
                indoorMapEventTracker = indoorMapEventTracker,
                eventDetails = eventDetails,
                screenDimensions = screenDimensions,
                parameterScreenWritebackHandler = parameterScreenWritebackHandler,
                reservableUiItemResponse = response
            )
            // Settings are applied only after state setup returns, so a throw during state setup
            // skips this call.
            mapController.applyMapSettings(reservationTemplateModel.mapSettings)
        }.also {
            // Both metrics stop on either outcome, even when the controller failed to initialize
            // and no state work ran.
            indoorMapReservationPerformanceTracker.stop(
                metric = IndoorMapPerformanceMetricKeyConstants.RESERVATION_LOAD
            )
            indoorMapReservationPerformanceTracker.stop(
                metric = IndoorMapPerformanceMetricKeyConstants.RESERVATION_SCREEN_LOAD
            )
        }.fold(
            onSuccess = { Result.successUnit() },
            onFailure = { it.toFailure() }
        )
    }
}
