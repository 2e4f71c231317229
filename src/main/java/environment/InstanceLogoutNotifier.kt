/*
 * Logs out each environment the status repository lists as accessible, plus the current one when
 * it exists, each through RestClient with the asynchronous instance-logout reason.
 */
package environment

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason

/**
 * Logs out all currently accessible environments (and active) when the multi-instance switch is disabled.
 */
class InstanceLogoutNotifier @javax.inject.Inject constructor(
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val serviceNow: RestClient
) {
    fun logoutAllInstances() {
        // With no current environment only the accessible list is used, and an empty list makes
        // this a no-op.
        val accessibleEnvironments = environmentStatusRepository.getAccessibleEnvironments()
        val currentEnvironment = environmentStatusRepository.getCurrentEnvironment()
        (if (currentEnvironment != null) accessibleEnvironments + currentEnvironment else accessibleEnvironments).forEach {
            serviceNow.logoutEnvironment(BravoTecReason.AsyncInstanceLogout, it)
        }
    }
}
