package environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse

/**
 * Envelope containing the pre-auth response and environment model used for persistence.
 */
data class SaveEnvironmentResult(
    val preAuthResponse: PreAuthResponse,
    val environmentModel: EnvironmentModel
)
