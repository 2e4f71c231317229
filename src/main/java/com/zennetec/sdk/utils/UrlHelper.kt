/*
 * Pulls parts out of URL strings and checks what kind of URL a string is. extractSubdomain maps
 * the configured default host to the configured default subdomain, returns dotted IPv4-like hosts
 * unchanged, and otherwise keeps whatever comes before the last two labels.
 */
package com.zennetec.sdk.utils

import android.net.Uri
import android.webkit.URLUtil
import com.zennetec.sdk.AppConstants
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class UrlHelper
@Inject constructor(
    private val constants: AppConstants
) {
    private val ipv4Pattern = Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}.\\d{1,3}\$")

    private fun extractFirstLabel(host: String): String {
        val dotIndex = host.lastIndexOf(".")
        if (dotIndex == -1) return host
        // Everything before the second-to-last dot is kept and lowercased: Shop.Example.com gives
        // shop, and a.b.example.com gives a.b. A host with one dot, such as example.com, makes
        // substring(0, -1) throw, and extractSubdomain catches that and returns null.
        val dotLastIndex = host.lastIndexOf(".", startIndex = dotIndex - 1)
        return host.substring(0, dotLastIndex).lowercase(Locale.getDefault())
    }

    fun extractSubdomain(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        try {
            val uri = Uri.parse(url)
            val host = uri.host
            if (host.isNullOrEmpty()) {
                return null
            }
            if (host == constants.defaultHost) {
                return constants.defaultSubdomain
            }
            if (ipv4Pattern.matches(host)) {
                return host
            }
            return extractFirstLabel(host)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    fun parsePathSegments(url: String?): List<String>? {
        if (url.isNullOrEmpty()) {
            return null
        }
        try {
            val uri = Uri.parse(url)
            return uri.pathSegments
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            return null
        }
    }

    fun isHttpUri(uri: Uri?): Boolean {
        // A null uri becomes the string "null", which matches neither scheme, so the result is
        // false.
        return URLUtil.isHttpUrl(uri.toString()) || URLUtil.isHttpsUrl(uri.toString())
    }

    fun isSameAsEnvironment(url: String?): Boolean {
        val urlModel = UrlModel(url)
        return urlModel.isUrlHostSameAsEnvironment()
    }

    fun isValidUri(uri: Uri?): Boolean {
        return URLUtil.isValidUrl(uri.toString())
    }
}
