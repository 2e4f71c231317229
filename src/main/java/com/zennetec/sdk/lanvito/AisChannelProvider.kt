/*
 * Provides, through injection, an AIS channel path built from the glide_session_store cookie
 * value, e.g. "/search/geniusresult/abc" for the value abc.
 */
package com.zennetec.sdk.lanvito

import timber.log.Timber

internal class AisChannelProvider @javax.inject.Inject constructor(
    private val cookieDirector: app.support.CookieStore
) : javax.inject.Provider<String?> {

    override fun get(): String? {
        return cookieDirector.getCookies()
            .firstOrNull { it.name == "glide_session_store" }
            ?.value
            ?.let { sessionId ->
                if (!sessionId.isBlank()) {
                    "/search/geniusresult/$sessionId"
                } else {
                    null
                }
            }
            ?: run {
                // Runs when the cookie is missing, its value is null, or the value is blank.
                Timber.e("No session ID found in cookie to build AIS channel")
                null
            }
    }
}
