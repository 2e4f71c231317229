/*
 * Suspending contract to fetch a token or header as a Result, and to clear the session.
 */
package app.map

internal interface AccessTokenSource {
    suspend fun fetchToken(): Result<AuthToken2>
    suspend fun fetchState(): Result<AuthHeader>
    suspend fun clearSession()
}
