package reservation

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * What a reservation map is opened with: the map input of the parameter screen, its floor input and the
 * floor chosen there, and the screen's button, data, request context and inputs (as
 * app.di.indoormap.DefaultReservationDataFactory builds it).
 */
data class ReservationData(
    val mapInput: Input,
    val floorInput: Input?,
    val floorSelectorData: ReferenceListSelection?,
    val buttonId: String,
    val parameterData: ParameterData,
    val requestContext: JsonElement,
    val allInputLists: List<Input>,
)
