/*
 * Builds unconnected OkHttpBayeuxClient instances for a given server. Each call appends "/amb" to
 * the base URL and asks the providers for a builder and a socket factory. The same Moshi,
 * connectivity manager and logger are shared by every client.
 */
package app.amb

import android.net.ConnectivityManager
import com.zennetec.amb.OkHttpBayeuxClient
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import javax.net.SocketFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

class AmbClientFactory
@Inject
constructor(
    private val moshi: Moshi,
    private val okHttpClientBuilder: Provider<OkHttpClient.Builder>,
    private val connectivityManager: ConnectivityManager,
    private val socketFactory: Provider<SocketFactory>,
    private val logger: com.zennetec.amb.Logger,
) {
    /**
     * Create a new and unconnected instance of `OkHttpBayeuxClient` using the given [baseUrl] and
     * the factory's internal dependencies.
     */
    fun createClient(baseUrl: String): OkHttpBayeuxClient {
        val ambUrl = "$baseUrl/amb".toHttpUrlOrNull()
            ?: throw IllegalArgumentException("Invalid URL")
        return OkHttpBayeuxClient(
            ambUrl,
            okHttpClientBuilder.get(),
            moshi,
            connectivityManager,
            socketFactory.get(),
            logger,
        )
    }
}
