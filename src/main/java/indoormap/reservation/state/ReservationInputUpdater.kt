package indoormap.reservation.state

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Puts a newly selected floor into the reservation input of the parameter screen.
 */
fun interface ReservationInputUpdater {
    fun update(input: Input, floorId: String): Result<Unit>
}
