package service

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers authentication challenges the way the base client (built before cookies are configured)
 * does: the challenge goes to that client's own authenticator, so no cookie jar takes part.
 */
class OkHttpUrlFactory(private val baseClient: OkHttpClient) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? =
        baseClient.authenticator.authenticate(route, response)
}
