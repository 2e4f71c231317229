/*
 * Builds ReservationData from a map Input and the writeback manager. It returns a failure Result
 * when the request context cannot be parsed or when the button id or parameter data is missing.
 * The floor input and its selection are optional. They are looked up through the map input's first
 * custom map input id, parsed with the injected ReservationValueParser, and stay null when absent
 * or unparseable.
 */
package app.di.indoormap

import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import app.reservation.parser.ReservationValueParser
import reservation.ReservationData
import writeback.ParameterScreenWritebackManager as ParameterScreenWritebackData

/**
 * This class represents the default implementation of the ReservationDataFactory interface.
 */
class DefaultReservationDataFactory(private val reservationDataParser: ReservationValueParser) : ReservationDataFactory {
    override fun createReservationData(input: Input, parameterScreenWritebackData: ParameterScreenWritebackData): Result<ReservationData> {
        // Any exception thrown while parsing is returned as a failure instead of propagating.
        val requestContext = try {
            JsonParser.parseString(parameterScreenWritebackData.redirection()?.requestContext)
        } catch (e: Exception) {
            return Result.failure(IllegalStateException("Error parsing requestContext"))
        }
        val buttonId =
            parameterScreenWritebackData.buttonId ?: return Result.failure(IllegalStateException("Required buttonId is null"))

        val parameterData =
            parameterScreenWritebackData.parameterData() ?: return Result.failure(IllegalStateException("Required ParameterData is null"))

        val allInputLists = parameterScreenWritebackData.inputs()
        // Only the first custom map input's id is used to find the floor input.
        val floorInputId = input.attributes?.customMapInputs?.firstOrNull()?.id

        val floorInput: Input? = allInputLists.firstOrNull {
            it.id == floorInputId
        }

        val floorSelectorData = floorInput?.let { parameterScreenWritebackData.parameterValueFor(it) }?.let {
            // A failed floor parse becomes null rather than failing the whole result.
            reservationDataParser.parseFloorSelection(it).getOrNull() as ReferenceListSelection?
        }

        return Result.success(
            ReservationData(
                mapInput = input,
                floorInput = floorInput,
                floorSelectorData = floorSelectorData,
                buttonId = buttonId,
                parameterData = parameterData,
                requestContext = requestContext!!,
                allInputLists = allInputLists
            )
        )
    }
}
