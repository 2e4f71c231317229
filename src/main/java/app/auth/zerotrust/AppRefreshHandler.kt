/*
 * Starts an app refresh for the environment whose URL matches the client's current instance URL,
 * passing along any intents from the supplied provider.
 */
package app.auth.zerotrust

import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import app.auth.tokenaccess.TokenAccessHandler
import app.impersonation.ImpersonationViewModel

class AppRefreshHandler(private val impersonationRepository: ImpersonationViewModel?,
                            private val serviceNow: RestClient, private val environmentRepository: EnvironmentRepository) {

    fun refreshInstance(zeroTrustManagerListener: TokenAccessHandler.IntentProvider?) {
        val environmentModel = environmentRepository.findEnvironmentByUrl(serviceNow.instanceUrl)
        environmentModel?.let {
            // Nothing happens when no environment matches or the instance is not active. Users are
            // cleared before refreshApp, so the refresh runs without them.
            if (serviceNow.isActiveInstance(it.url)) {
                val instance = BravoTecReason.AppRefresh(environmentModel, zeroTrustManagerListener?.intents)
                impersonationRepository?.clearUsers()
                serviceNow.refreshApp(instance)
            }
        }
    }
}
