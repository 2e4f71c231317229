package writeback

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.general.Redirection

/**
 * What the reservation map reads from the parameter screen that opened it (its redirection,
 * button, data, inputs and input values), so that its selections can be written back there.
 */
interface ParameterScreenWritebackManager : ParameterScreenWritebackHandler {
    val buttonId: String?

    fun redirection(): Redirection?

    fun parameterData(): ParameterData?

    fun inputs(): List<Input>

    fun parameterValueFor(input: Input): Any?
}
