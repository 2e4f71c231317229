package com.zennetec.nowchat.di

import app.support.CookieStore
import app.support.OkHttpConfigurator
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.GuestSessionInterceptor
import com.zennetec.nowchat.repo.AuthTokenRepo
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the chat's HTTP client: the host's connection specs, socket factory and extra headers,
 * the authorization header of the current token (read on each request), the guest session
 * header, and the cookies and last touches of the host's configurator.
 */
class OkHttpClientProvider @Inject internal constructor(
    private val authorizationHeader: Provider<String?>,
    private val nowChat: NowChat,
    private val authTokenRepo: AuthTokenRepo,
    private val baseUrl: Provider<String>,
    private val cookieStore: CookieStore,
    private val okHttpConfigurator: OkHttpConfigurator,
    private val connectionSpecs: List<ConnectionSpec>,
    private val guestSessionInterceptor: GuestSessionInterceptor
) {

    /** A builder with the chat's configuration, for clients that add their own steps. */
    val builder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
            .connectionSpecs(connectionSpecs)
            .socketFactory(nowChat.nowChatCallback.provideSocketFactory())
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                nowChat.nowChatCallback.provideCustomHttpHeaders().forEach { (name, value) ->
                    request.header(name, value)
                }
                authorizationHeader.get()?.let { request.header(AUTHORIZATION, it) }
                chain.proceed(request.build())
            }
            .addInterceptor(guestSessionInterceptor)
            .also { okHttpConfigurator.configureCookies(it, cookieStore.getCookieJar()) }

    /** The chat's client, built once. */
    val client: OkHttpClient by lazy {
        builder.build().also { okHttpConfigurator.configureClient(it) }
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
