/*
 * A fun interface, so a lambda can implement it. Unlike InitializeReservationViewModel, it takes
 * no map configuration, ReservationController or coroutine scope.
 */
package usecase

import app.bravivan.analytics.IndoorMapAnalytics
import app.di.indoormap.ScreenDimensions
import app.tracing.ReservationTracer
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import kotlinx.coroutines.flow.MutableSharedFlow
import reservationstate.ReservationStateProvider
import writeback.ParameterScreenWritebackHandler

/**
 * Opens the reservation screen in its error state (no map view could be created).
 */
fun interface InitializeReservationViewModelInErrorState {
    /**
     * Failures come back as a Result rather than a thrown exception. As a suspend operator, it is
     * called as instance(...) from a coroutine.
     */
    suspend operator fun invoke(
        action: ReservationContract.Action.Error.Initialize,
        stateProvider: ReservationStateProvider,
        sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>,
        screenDimensions: ScreenDimensions,
        writeback: ParameterScreenWritebackHandler,
        indoorMapEventTracker: IndoorMapAnalytics,
        indoorMapReservationPerformanceTracker: ReservationTracer,
    ): Result<Unit>
}
