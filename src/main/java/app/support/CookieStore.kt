/*
 * Holds HTTP cookies, exposed both as an OkHttp CookieJar and as HttpCookie lists.
 */
package app.support

import java.net.HttpCookie
import java.net.URI
import okhttp3.CookieJar

interface CookieStore {

    fun getCookieJar(): CookieJar

    fun clearCookies()

    fun getCookies(): List<HttpCookie>

    fun remove(uri: URI, cookie: HttpCookie)
}
