/*
 * Adjusts each outgoing OkHttp request for guest sessions. When no authorization value is provided
 * and NowChat holds a guest session identifier, it adds that identifier as a header. In every
 * other case it strips the header and clears the guest cookie from both the injected cookie store
 * and the WebView CookieManager.
 */
package com.zennetec.nowchat.network

import android.webkit.CookieManager

import com.zennetec.nowchat.NowChat

import app.support.CookieStore

import java.net.HttpCookie
import java.net.URI

import javax.inject.Provider

import okhttp3.Response
import okhttp3.Interceptor

internal class GuestSessionInterceptor @javax.inject.Inject constructor(
    private val authorizationHeader: Provider<String?>,
    private val nowChat: dagger.Lazy<NowChat>,
    private val cookieDirector: CookieStore,
    private val baseUrlProvider: Provider<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is read on each request through the lazy NowChat, so a session that starts or ends
        // later is picked up.
        val startSessionInformation = nowChat.get().startSessionInformation
        val guestSessionIdentifier: String? = startSessionInformation?.guestSessionIdentifier
        val request = chain.request().newBuilder()

        if (authorizationHeader.get() == null && guestSessionIdentifier != null) {
            request.addHeader(KEY_HEADER_GUEST_SESSION_IDENTIFIER, guestSessionIdentifier)
        } else {
            request.removeHeader(KEY_HEADER_GUEST_SESSION_IDENTIFIER)
            // This runs on every request that takes this branch, so each request with an
            // authorization value clears the cookie again.
            removeGuestSessionIdentifierCookie()
        }

        return chain.proceed(request.build())
    }

    private fun removeGuestSessionIdentifierCookie() {
        val baseUrl = baseUrlProvider.get()
        val guestSessionCookie = HttpCookie(GUEST_SESSION_IDENTIFIER_COOKIE_KEY, "")
        cookieDirector.remove(URI(baseUrl), guestSessionCookie)
        // Setting the name with an empty value overwrites any guest cookie the WebView holds for
        // the base URL.
        CookieManager.getInstance().setCookie(baseUrlProvider.get(), emptyGuestSessionIdentifierCookieValue)
    }

    private val emptyGuestSessionIdentifierCookieValue get() = "$GUEST_SESSION_IDENTIFIER_COOKIE_KEY="

    companion object {
        private const val KEY_HEADER_GUEST_SESSION_IDENTIFIER = "Guest-Session-Identifier"
        private const val GUEST_SESSION_IDENTIFIER_COOKIE_KEY = "guest_session_identifier"
    }
}
