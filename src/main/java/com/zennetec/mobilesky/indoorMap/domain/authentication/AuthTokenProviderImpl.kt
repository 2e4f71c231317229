package com.zennetec.mobilesky.indoorMap.domain.authentication

import authapi.AuthTokenProvider
import authapi.Provider
import authmodel.DeviceTokenData
import app.auth.device.DeviceRegistrationManager
import app.map.AccessTokenSource
import app.map.AuthHeader
import app.map.AuthToken2
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Bridges the SDK's Rx-based authentication manager to suspend functions that report failures as
 * Result instead of throwing.
 */
internal class AuthTokenProviderImpl(
    private val authManagerProvider: Provider,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val deviceTokenHeader: String
) : AuthTokenProvider, AccessTokenSource {

    /** The access token as the map repository sends it (Bearer). */
    override suspend fun fetchToken(): Result<AuthToken2> = getToken().map { AuthToken2.Access(it) }

    /** The device token as the extra header of the map repository's requests. */
    override suspend fun fetchState(): Result<AuthHeader> = getDeviceToken().map { AuthHeader(it.header, it.token) }

    /** After a refused request: a fresh access token, which the next fetchToken gives. */
    override suspend fun clearSession() {
        refreshToken()
    }

    /**
     * Retrieves the ServiceNow access token using the Authentication Manager.
     *
     * This suspend function provides a convenient way to fetch the access token in an asynchronous manner.
     * It first retrieves the [AuthenticationManager] from the [authManagerProvider], and if successful,
     * proceeds to fetch the access token using [AuthenticationManager.getAccessTokenAsync].
     *
     * - If the Authentication Manager is obtained successfully and the token fetching succeeds,
     *   the function returns a [Result] containing the token.
     * - If the Authentication Manager is obtained successfully but the token fetching fails,
     *   the function returns a [Result.failure] with the exception [AuthFailure.FailedToGetAccessToken].
     * - If there is an issue with obtaining the Authentication Manager, the function returns a [Result]
     *   with the relevant exception from the Authentication Manager result.
     *
     * @return A `Result<String>` containing the access token on success, or an exception on failure.
     */
    override suspend fun getToken(): Result<String> = suspendCoroutine { continuation ->
        authManagerProvider.getAuthenticationManager()
            .fold(
                onSuccess = { authManager ->
                    try {
                        // Each path resumes the continuation exactly once; suspendCoroutine throws
                        // IllegalStateException on a second resume. The coroutine is not
                        // cancellable while the Rx call runs, and the subscription is never
                        // disposed.
                        authManager.getAccessTokenAsync()
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { authToken -> continuation.resume(Result.success(authToken)) },
                                { exception -> continuation.resume(Result.failure(AuthFailure.FailedToGetAccessToken)) }
                            )
                    } catch (t: Throwable) {
                        // Catches synchronous throws while building or subscribing, so the
                        // coroutine still resumes instead of hanging.
                        continuation.resume(Result.failure(t))
                    }
                },
                onFailure = { exception -> continuation.resume(Result.failure(exception)) }
            )
    }

    override suspend fun getDeviceToken(): Result<DeviceTokenData> {
        // A null token means the device is not registered yet; it is reported as
        // DeviceTokenMissing.
        val deviceToken = deviceRegistrationManager.generateCachedDeviceNetworkToken()

        return if (deviceToken != null) {
            // A device token is available
            Result.success(DeviceTokenData(deviceTokenHeader, deviceToken))
        } else {
            // No device token is available
            Result.failure(AuthError.DeviceTokenMissing)
        }
    }

    /**
     * Refreshes the ServiceNow access token using the Authentication Manager.
     *
     * This suspend function asynchronously refreshes the existing access token. It first
     * obtains the [AuthenticationManager] from the [authManagerProvider]. If the Authentication
     * Manager is obtained successfully, the function proceeds to refresh the token using
     * [AuthenticationManager.fetchFreshAccessToken].
     *
     * - If the Authentication Manager is obtained successfully and token refreshing succeeds,
     *   the function returns a successful [Result].
     * - If the Authentication Manager is obtained successfully but token refreshing fails,
     *   the function returns a [Result.failure] with the exception [AuthFailure.FailedToRefreshAccessToken].
     * - If there's an issue obtaining the Authentication Manager, the function returns a [Result]
     *   with the relevant exception from the Authentication Manager result.
     *
     * @return A `Result<Unit>` indicating success or failure. Returns [Unit] on success, or an
     * exception on failure.
     */
    override suspend fun refreshToken(): Result<Unit> = suspendCoroutine { continuation ->
        authManagerProvider.getAuthenticationManager()
            .fold(
                onSuccess = { authManager ->
                    try {
                        // Same single-resume pattern as getToken; a refresh error becomes
                        // FailedToRefreshAccessToken and the emitted value is ignored.
                        authManager.fetchFreshAccessToken()
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { continuation.resume(Result.success(Unit)) },
                                { continuation.resume(Result.failure(AuthFailure.FailedToRefreshAccessToken)) }
                            )
                    } catch (t: Throwable) {
                        // Synchronous failures keep their own exception, unlike async ones, which
                        // are mapped to FailedToRefreshAccessToken.
                        continuation.resume(Result.failure(t))
                    }
                },
                onFailure = { exception -> continuation.resume(Result.failure(exception)) }
            )
    }
}
