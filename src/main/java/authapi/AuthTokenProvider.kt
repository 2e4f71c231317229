package authapi

import authmodel.DeviceTokenData

/**
 * Gives the tokens the indoor-map service's requests carry: the session's access token and the
 * device token; failures come back in the Result, not thrown.
 */
interface AuthTokenProvider {
    /**
     * The current access token of the session.
     */
    suspend fun getToken(): Result<String>

    /**
     * The device token with the header it is sent under; a failure when the device has none.
     */
    suspend fun getDeviceToken(): Result<DeviceTokenData>

    /**
     * Asks for a fresh access token in place of the current one.
     */
    suspend fun refreshToken(): Result<Unit>
}
