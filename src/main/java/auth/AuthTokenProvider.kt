package auth

/**
 * Gives the access token that requests to the instance's indoor-map service carry.
 */
interface AuthTokenProvider {
    /**
     * The current access token; a failure to get one comes back in the Result, not thrown.
     */
    suspend fun getToken(): Result<String>
}
