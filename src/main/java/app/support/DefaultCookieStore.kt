/*
 * Keeps cookies in one in-memory CookieManager that accepts only cookies from the server that set
 * them. OkHttp uses it through a JavaNetCookieJar wrapped in WebViewCookieJar. The clear, list and
 * remove methods act on that same store.
 */
package app.support

import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import javax.inject.Inject
import okhttp3.JavaNetCookieJar

class DefaultCookieStore @Inject constructor() : CookieStore {

    private val cookieManager = CookieManager()

    private val cookieJar: WebViewCookieJar

    override fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }

    init {
        cookieManager.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        cookieJar = WebViewCookieJar(JavaNetCookieJar(cookieManager))
    }

    override fun getCookieJar(): WebViewCookieJar = cookieJar

    override fun getCookies(): List<HttpCookie> {
        return cookieManager.cookieStore.cookies
    }

    override fun remove(uri: URI, cookie: HttpCookie) {
        cookieManager.cookieStore.remove(uri, cookie)
    }
}
