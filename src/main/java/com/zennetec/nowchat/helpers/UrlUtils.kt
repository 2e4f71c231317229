/*
 * Turns host-less URIs into absolute ones by combining the base URL, fetched from the injected
 * provider on each call, with the URI's path via withRelativePath. The string and avatar variants
 * parse first and return the input unchanged if parsing throws. The avatar variant also adds a
 * t=small query parameter. A composition local exposes an instance to Compose code and fails when
 * read without a provider.
 */
package com.zennetec.nowchat.helpers

import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.core.net.toUri
import com.zennetec.nowchat.utilities.withRelativePath
import javax.inject.Inject
import javax.inject.Provider

class UrlUtils @Inject constructor(
    val baseUrl: Provider<String>
) {
    fun absolutePathifyUri(uri: Uri): Uri =
        if (uri.host == null && uri.path != null) {
            // The non-null assertion rests on the path check in the condition above.
            withRelativePath(Uri.parse(baseUrl.get()), uri.path!!)
        } else {
            uri
        }

    fun absolutePathifyUrlString(url: String): String {
        val uri = try {
            url.toUri()
        } catch (e: Exception) {
            return url
        }
        return absolutePathifyUri(uri).toString()
    }

    fun absolutePathifyAvatar(url: String): String {
        val uri = try {
            url.toUri()
        } catch (e: Exception) {
            return url
        }
        return absolutePathifyUri(uri).let {
            // An existing t value is kept as is, so a caller-chosen size is never overwritten.
            if (it.getQueryParameter("t") == null) {
                it.buildUpon()
                    .appendQueryParameter("t", "small")
                    .build()
                    .toString()
            } else {
                it.toString()
            }
        }
    }

    companion object {
        val LocalUrlUtils: ProvidableCompositionLocal<UrlUtils> =
            compositionLocalOf<UrlUtils> { error("No local UrlUtils provided") }
    }
}
