/*
 * Clears two named cookies for a URL in the WebView cookie store by overwriting them with empty,
 * already expired values.
 */
package com.zennetec.velvirex.reAuth

import android.webkit.CookieManager
import javax.inject.Inject

class ReAuthCookieRemover @Inject constructor(
    private val webkitCookieManager: CookieManager
) {

    private val JSESSIONID_KEY = "JSESSIONID"
    private val GLIDE_USER_ACTIVITY_KEY = "glide_user_activity"

    /**
     * An expiry date in the past makes the cookie store drop the cookie.
     */
    private fun removeCookie(cookieManager: CookieManager, url: String, name: String) {
        cookieManager.setCookie(
            url,
            "$name=; Expires=Wed, 01 Jan 1970 00:00:00 GMT"
        )
    }

    fun removeAuthCookies(url: String?) {
        // A null URL does nothing.
        url ?: return
        removeCookie(webkitCookieManager, url, JSESSIONID_KEY)
        removeCookie(webkitCookieManager, url, GLIDE_USER_ACTIVITY_KEY)
    }
}
