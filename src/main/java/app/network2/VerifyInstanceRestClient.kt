/*
 * Exposes the suspending pre-auth request as an RxJava Single, attaching the device network token
 * and timing the call under the pre_auth trace.
 */
package app.network2

import app.auth.device.DeviceRegistrationManager
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.rest.responces.PreAuthResponse
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single

class VerifyInstanceRestClient @javax.inject.Inject constructor(private val restService: PreAuthService,
        private val deviceRegistrationManager: DeviceRegistrationManager,
        private val performanceTracker: dagger.Lazy<AnalyticsTracker>
) {

    /**
     * Fetch preauth information about the instance
     */
    fun getSupportedClients(baseURL: String): Single<PreAuthResponse> {
        // rxSingle runs this block for each subscription; the token is fetched before the trace
        // starts, so its cost is not timed.
        return rxSingle {
            val networkKey = deviceRegistrationManager.generateCachedDeviceNetworkToken(baseURL)
            performanceTracker.get().trackStart("pre_auth")
            // The path is appended directly to baseURL, so a trailing slash there yields a double
            // slash; the default mobile-properties query is also sent.
            val fetchPreAuth = restService.getSupportedClients("$baseURL/api/now/sg/pre_auth", networkKey)
            // Reached only when the request returns; a thrown error goes to the Single's error
            // path instead.
            performanceTracker.get().trackStop("pre_auth")
            fetchPreAuth
        }
    }

    companion object
}
