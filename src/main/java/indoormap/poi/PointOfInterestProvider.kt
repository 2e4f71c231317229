/*
 * Builds the selection header model for the point-of-interest list, either from a reservation
 * state or from the items alone.
 */
package indoormap.poi

import com.zennetec.mobilesky.indoorMap.presentation.reservation.state.ReservationState
import app.indoormap.reservation2.ReservationPointOfInterestItem

interface PointOfInterestProvider {
    fun createUiModel(
        state: ReservationState,
        allPointOfInterestItems: List<ReservationPointOfInterestItem>
    ): Result<PointOfInterestUiModel>
    fun createDefaultUiModel(
        allPointOfInterestItems: List<ReservationPointOfInterestItem>
    ): Result<PointOfInterestUiModel>
}
