package app.auth.device

import app.auth.client.ClientIdentifierRepository
import app.auth.client.model.ClientIdentifier
import app.auth.token.NetworkTokenProvider
import app.auth.webview.WebViewTimeoutRepository
import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import kotlinx.coroutines.runBlocking
import network.AdaptiveAuthRestClient
import javax.inject.Inject
import timber.log.Timber

/**
 * Shared device registration logic for device registration and device trust pre-auth handling
 */
class DeviceRegistrationManager @Inject constructor(
    private val networkTokenProvider: NetworkTokenProvider,
    private val clientIdentifierRepository: ClientIdentifierRepository,
    private val adaptiveAuthRestClient: AdaptiveAuthRestClient,
    private val webViewTimeoutRepository: WebViewTimeoutRepository,
    private val deviceTrustEnabledRepository: DeviceTrustEnabledRepository
) {
    /**
     * Save the environment URL for registration handling
     */
    suspend fun saveEnvironmentUrl(environmentUrl: String) {
        clientIdentifierRepository.saveEnvironmentUrl(environmentUrl)
    }

    /**
     * Generate a device network token from cached device credentials
     */
    suspend fun generateCachedDeviceNetworkToken(environmentUrl: String? = null): String? {
        // Without cached credentials for this environment no token can be built, so null is
        // returned instead of calling the provider.
        val clientIdentifier = clientIdentifierRepository.getClientIdentifier(environmentUrl) ?: return null
        return networkTokenProvider.generateToken(clientIdentifier)
    }

    /**
     * Generate a device network token from a one-time secret and mapping ID
     */
    suspend fun generateDeviceNetworkTokenFromSecret(
        oneTimeSecret: String,
        clientToAppMappingId: String
    ): String {
        // Builds an identifier from the one-time secret without persisting it, so cached token
        // generation does not see it.
        val clientIdentifier = ClientIdentifier(oneTimeSecret, clientToAppMappingId)
        return networkTokenProvider.generateToken(clientIdentifier)
    }

    /**
     * Check whether device trust is enabled
     */
    suspend fun isDeviceTrustEnabled(): Boolean {
        return deviceTrustEnabledRepository.isDeviceTrustEnabled()
    }

    /**
     * Check whether device trust is enabled (blocking)
     */
    fun isDeviceTrustEnabledBlocking(): Boolean {
        // Blocks the calling thread until the cache read finishes; intended for callers that
        // cannot suspend.
        return runBlocking { isDeviceTrustEnabled() }
    }

    /**
     * Register a device
     */
    suspend fun registerDevice(
        environmentUrl: String,
        oneTimeSecret: String,
        clientToAppMappingId: String
    ): String {
        val networkToken = generateDeviceNetworkTokenFromSecret(oneTimeSecret, clientToAppMappingId)
        val deviceSecret = adaptiveAuthRestClient.registerDevice(environmentUrl, networkToken)
        Timber.v("Device registered")
        // The device secret from registration replaces the one-time secret, so the returned token
        // is built from the persisted credentials, not the ones used to register.
        return saveDeviceAndGenerateDeviceNetworkToken(deviceSecret, clientToAppMappingId)
    }

    /**
     * Persist device credentials and build a device network token
     */
    suspend fun saveDeviceAndGenerateDeviceNetworkToken(
        secret: String,
        clientToAppMappingId: String
    ): String {
        val clientIdentifier = ClientIdentifier(secret, clientToAppMappingId)
        // Credentials are saved before the token is generated, so later cached token generation
        // finds the same identifier.
        clientIdentifierRepository.saveClientIdentifier(clientIdentifier)
        Timber.v("Client saved")
        return networkTokenProvider.generateToken(clientIdentifier)
    }

    /**
     * Persist device trust pre-auth and related settings
     */
    suspend fun saveDeviceTrustPreAuth(deviceTrust: DeviceTrustPreAuth?) {
        // A null payload passes null to both repositories, so the cached enabled flag is cleared
        // rather than left over from an earlier payload.
        deviceTrustEnabledRepository.setEnabled(deviceTrust?.enabled)
        webViewTimeoutRepository.saveTimeout(deviceTrust?.webViewTimeout)
    }

    companion object {
        /**
         * Indicates whether a device is trusted based on the device trust pre-auth payload
         */
        fun isTrustedDevice(deviceTrust: DeviceTrustPreAuth?): Boolean {
            // Trusted only when enabled is exactly true and registrationRequired is exactly false;
            // a null payload or either field null counts as untrusted.
            return deviceTrust?.enabled == true && deviceTrust.registrationRequired == false
        }
    }
}
