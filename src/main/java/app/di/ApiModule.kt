package app.di

import app.lanvito.api.LanviToApi
import auth.AuthTokenProvider
import com.zennetec.sdk.RestClient
import kotlinx.coroutines.rx3.await
import retrofit2.Retrofit

object ApiModule {

    /** The module itself, under the name the Java factories read (ApiModule.instance). */
    @JvmField
    val instance: ApiModule = this

    fun provideSettings(): AuthTokenProvider = DefaultAuthTokenProvider

    /**
     * Returns null when the session has no environment, HTTP client or instance URL yet, so the
     * API cannot be built before sign-in completes.
     */
    fun provideApi(serviceNow: RestClient): LanviToApi? {
        val restConfig = serviceNow.environment ?: return null
        val clientBuilder = restConfig.httpClient ?: return null
        val baseUrl = serviceNow.instanceUrl ?: return null

        // Every call builds a new Retrofit client on the session's OkHttp client and base URL.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(LanviToApi::class.java)
    }
}

/**
 * The access token of the active session's authentication manager; no session or a failed token
 * request comes back as a failure in the Result.
 */
private object DefaultAuthTokenProvider : AuthTokenProvider {
    override suspend fun getToken(): Result<String> = runCatching {
        val authManager = RestClient.getInstance()?.environment?.authProvider
            ?: throw IllegalStateException("No active session")
        authManager.accessTokenAsync.await()
    }
}
