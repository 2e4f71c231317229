package com.zennetec.nowchat.network

import app.support.CookieStore
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import javax.inject.Inject
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar

/**
 * The chat's cookie store over a java.net [CookieManager] it is given: the HTTP client's jar and
 * the reads and removals all go through that one manager, whose cookie policy is the caller's.
 */
class JavaCookieStore @Inject constructor(private val cookieManager: CookieManager) : CookieStore {

    // Built once over the same manager, so clearCookies and remove also affect the HTTP client.
    private val cookieJar: CookieJar = JavaNetCookieJar(cookieManager)

    override fun getCookieJar(): CookieJar = cookieJar

    override fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }

    override fun getCookies(): List<HttpCookie> {
        return cookieManager.cookieStore.cookies
    }

    override fun remove(uri: URI, cookie: HttpCookie) {
        cookieManager.cookieStore.remove(uri, cookie)
    }
}
