/*
 * Wraps IndoorMapReservationFragment.newInstance in an instance method, so code holding a factory
 * object can build the reservation fragment from a template model, an input and a reservable item
 * response.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.indoormap.reservation.ReservableItemResponse

class ReservationFragmentFactory {
    fun createFragment(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        input: Input,
        reservableItemResponse: ReservableItemResponse
    ): IndoorMapReservationFragment {
        return IndoorMapReservationFragment.newInstance(
            reservationTemplateModel, input, reservableItemResponse
        )
    }
}
