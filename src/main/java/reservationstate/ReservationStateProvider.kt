package reservationstate

import app.indoormap3.ReservationController
import app.model.ThemeColors
import app.sideeffect.StateProvider
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import kotlinx.coroutines.flow.StateFlow
import reservation.ReservationData
import reservationitem.ReservationItem

/**
 * Holds the reservation screen's state and moves it on each [ReservationEvent]; also gives the view
 * model the reservation data of an item, the theme colours and the map's reservation controller.
 */
interface ReservationStateProvider : StateProvider<ReservationContract.State, ReservationEvent> {
    val reservationRepository: ReservationRepository

    val themeProvider: ThemeProvider

    fun getReservationController(): ReservationController

    interface ReservationRepository {
        suspend fun getReservationData(item: ReservationItem): Result<ReservationData>
    }

    fun interface ThemeProvider {
        fun getThemeColors(): ThemeColors
    }
}

/** The provider's state flow, as the view model reads it. */
val ReservationStateProvider.state: StateFlow<ReservationContract.State>
    get() = getState()
