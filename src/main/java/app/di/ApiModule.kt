package app.di

import app.api.InstanceRestApi
import app.auth.AuthTokenProvider
import com.zennetec.sdk.RestClient
import retrofit2.Retrofit

object ApiModule {

    fun provideSettings(): AuthTokenProvider = AuthTokenProvider.Default

    /**
     * Returns null when the session has no environment, HTTP client or instance URL yet, so the
     * API cannot be built before sign-in completes.
     */
    fun provideApi(serviceNow: RestClient): InstanceRestApi? {
        val restConfig = serviceNow.environment ?: return null
        val clientBuilder = restConfig.okHttpClient ?: return null
        val baseUrl = serviceNow.instanceUrl ?: return null

        // Every call builds a new Retrofit client on the session's OkHttp client and base URL.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(InstanceRestApi::class.java)
    }
}
