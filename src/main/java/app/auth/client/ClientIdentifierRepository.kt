package app.auth.client

import app.auth.client.model.ClientIdentifier
import app.di.span.CacheProvider
import javax.inject.Inject

/**
 * Stores the registered device credentials per instance URL, and the instance URL a registration is
 * running for (saved before the device registers, so the credentials land under that instance).
 */
class ClientIdentifierRepository @Inject constructor(
    private val cacheProvider: CacheProvider
) {
    suspend fun saveEnvironmentUrl(environmentUrl: String) {
        cacheProvider.getCache(CACHE_NAME)?.putString(ENVIRONMENT_URL_KEY, environmentUrl)
    }

    /** The credentials of [environmentUrl], or of the saved instance when null; null when none are stored. */
    suspend fun getClientIdentifier(environmentUrl: String?): ClientIdentifier? {
        val cache = cacheProvider.getCache(CACHE_NAME) ?: return null
        val url = environmentUrl ?: cache.getString(ENVIRONMENT_URL_KEY) ?: return null
        val secret = cache.getString(url + SECRET_SUFFIX) ?: return null
        val clientId = cache.getString(url + CLIENT_ID_SUFFIX) ?: return null
        return ClientIdentifier(secret, clientId)
    }

    /** Saves the credentials under the saved instance URL; without one nothing is stored. */
    suspend fun saveClientIdentifier(clientIdentifier: ClientIdentifier) {
        val cache = cacheProvider.getCache(CACHE_NAME) ?: return
        val url = cache.getString(ENVIRONMENT_URL_KEY) ?: return
        cache.putString(url + SECRET_SUFFIX, clientIdentifier.secret)
        cache.putString(url + CLIENT_ID_SUFFIX, clientIdentifier.clientId)
    }

    private companion object {
        const val CACHE_NAME = "client_identifier"
        const val ENVIRONMENT_URL_KEY = "environment_url"
        const val SECRET_SUFFIX = "|secret"
        const val CLIENT_ID_SUFFIX = "|client_id"
    }
}
