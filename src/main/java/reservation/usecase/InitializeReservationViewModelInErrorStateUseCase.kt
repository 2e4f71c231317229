/*
 * Brings up the reservation screen along its error path, without touching any map controller. It
 * records the screen parameters for analytics, starts the reservation-load metric and initializes
 * the state provider in error mode. It then asks the state provider to show either an empty view
 * or the item list, depending on whether a reference selection exists. The metric is stopped once
 * that chain ends, whether it succeeded or failed, and the outcome is reduced to a Unit Result.
 */
package reservation.usecase

import app.tracing.ReservationTracer as IIndoorMapReservationPerformanceTracker
import app.tracing.ReservationMetric as IndoorMapPerformanceMetricKeyConstants
import app.bravivan.analytics.IndoorMapAnalytics as IIndoorMapEventTracker
import writeback.ParameterScreenWritebackHandler
import reservationstate.ReservationEvent as ReservationStateChange
import reservationstate.ReservationStateProvider
import app.result.toFailure
import app.result.successUnit
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.Action
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.Effect as ReservationSideEffect
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import app.di.indoormap.ScreenDimensions
import kotlinx.coroutines.flow.MutableSharedFlow

class InitializeReservationViewModelInErrorStateUseCase {
    suspend operator fun invoke(
        action: Action.ErrorState.Initialize,
        stateProvider: ReservationStateProvider,
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        indoorMapEventTracker: IIndoorMapEventTracker,
        indoorMapReservationPerformanceTracker: IIndoorMapReservationPerformanceTracker
    ): Result<Unit> {
        // These are set before the tracker is handed to the state provider below, so events it
        // logs during initialization can carry these parameters.
        indoorMapEventTracker.setScreenParameters(action.screenParameters)
        indoorMapReservationPerformanceTracker
        .start(IndoorMapPerformanceMetricKeyConstants.RESERVATION_LOAD)
        val reservationData = action.reservationData
        return stateProvider.initializeInErrorState(
            sideEffectEmitter,
            indoorMapEventTracker,
            reservationData,
            screenDimensions,
            parameterScreenWritebackHandler
        ).mapCatching {
            // This runs only if error-mode initialization succeeded; mapCatching turns a throw
            // from handle into a failure. A null or empty selection shows the empty state,
            // anything else shows items.
            if (reservationData.referenceListSelection.isNullOrEmpty()) {
                stateProvider.handle(ReservationStateChange.ShowEmpty(reservationData, sideEffectEmitter))
            } else {
                stateProvider.handle(ReservationStateChange.ShowItems(reservationData, sideEffectEmitter))
            }
        }.also {
            // also runs on both outcomes, so the load metric is closed either way. The fold after
            // it then drops any success value for Unit and passes a failure's exception through
            // toFailure.
            indoorMapReservationPerformanceTracker.stop(
                                                        metric = IndoorMapPerformanceMetricKeyConstants.RESERVATION_LOAD
                                                        )
        }.fold(
            onSuccess = { Result.successUnit() },
            onFailure = { it.toFailure() }
        )
    }
}
