/*
 * An OkHttp interceptor that rewrites every request with two session headers and, through
 * CsrfTokenHelper, a CSRF token header. Whether the request prefers cookie authorization depends
 * on impersonation state and on whether a reauth token is present.
 */
package com.zennetec.sdk.auth

import app.impersonation.ImpersonationViewModel
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Interceptor that applies the current csrf token header to requests. */
internal class CsrfInterceptor
@javax.inject.Inject
constructor(
    private val csrfUserTokenHelper: CsrfTokenHelper,
    private val impersonationRepository: dagger.Lazy<ImpersonationViewModel>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // This is true only when the user is impersonating, or the request targets the
        // impersonation session path, and the request also has no non-empty Reauth-Token header.
        // The Lazy wrapper resolves the view model on the first get().
        val impersonatingOrSendingImpersonationRequestAndNoReauthToken =
            (impersonationRepository.get().isImpersonating() ||
                chain.request().url.encodedPath == "/api/now/sg/impersonation/session") &&
                chain.request().header("Reauth-Token").isNullOrEmpty()
        // The header is always set, to "true" or "false". header() replaces any value the request
        // already carried.
        requestBuilder.header(
            HEADER_X_AUTHORIZE_BY_COOKIE_FIRST,
            impersonatingOrSendingImpersonationRequestAndNoReauthToken.toString(),
        )
        csrfUserTokenHelper.addCsrfHeader(requestBuilder)
        requestBuilder.header(HEADER_X_INTERACTIVE_SESSION, "true")
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val HEADER_X_AUTHORIZE_BY_COOKIE_FIRST = "X-AuthorizeByCookieFirst"
        private const val HEADER_X_INTERACTIVE_SESSION = "X-Interactive-Session"
    }
}
