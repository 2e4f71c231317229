package writeback

import app.indoormap.reservation2.ReservationPointOfInterestItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Writes the selections of the reservation map back to the parameter screen that opened it.
 */
interface ParameterScreenWritebackHandler {
    /** Writes [selectedItems] back as the value of [input]. */
    fun writeBack(input: Input, selectedItems: List<ReservationPointOfInterestItem>): Result<Unit>
}
