package com.zennetec.nowchat.utilities

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.helpers.UrlUtils
import java.net.URLDecoder
import javax.inject.Inject

@NowChatScope
class LinkLauncher @Inject constructor(
    val urlUtils: UrlUtils,
    val nowChat: NowChat
) {
    /**
     * Cast the incoming [urlString] to a [Uri] and pass to [launch]
     *
     * @param context - A [Context] object; helpful for Activity/Application-level context.
     * @param urlString - The String that represents the URL/path that needs to be navigated to
     *
     * @see [launch]
     */
    fun launch(context: Context, urlString: String) {
        try {
            // A relative path is joined to the scheme and authority of the configured base URL; an
            // absolute URL skips this branch and is launched as parsed.
            if (Uri.parse(urlString).isRelative) {
                val baseUrl = Uri.parse(urlUtils.baseUrl.get())
                // The built URI percent-encodes the path, so decoding turns it back into the
                // characters of the original path before it is parsed again.
                val relativeUrlString = URLDecoder.decode(
                    Uri.Builder()
                        .scheme(baseUrl.scheme)
                        .authority(baseUrl.authority)
                        .path(urlString)
                        .build()
                        .toString(), "UTF-8")
                val relativeUri = Uri.parse(relativeUrlString)
                return launch(context, relativeUri)
            }

            val fullUrlUri = Uri.parse(urlString)
            launch(context, fullUrlUri)
        } catch (e: RuntimeException) {
            NowChatLog.e("LinkLauncher: Exception thrown while launching link - " +
                "probably from parsing urlString: $urlString; Message: ${e.message}")
        }
    }

    /**
     * Send the incoming [url] to the host's [NowChatCallback] implementation through
     * [NowChatCallback.loadUri].
     *
     * @param context - A [Context] object; helpful for Activity/Application-level context.
     * @param url - The [Uri] that represents the URL/path that needs to be navigated to
     */
    fun launch(context: Context, url: Uri) {
        // A null result from absolutePathifyUri means there is nothing to load, and the host
        // callback is not called.
        val augmentedUri = urlUtils.absolutePathifyUri(url)
        augmentedUri?.let { uri ->
            nowChat.getNowChatCallback().loadUri(uri, context)
        } ?: kotlin.run {
            NowChatLog.e("LinkLauncher: Null path, nothing to launch")
        }
    }

    companion object {
        // For use with Compose
        val LocalLinkLauncherSupplier: ProvidableCompositionLocal<LinkLauncher> = compositionLocalOf {
            // Reading LocalLinkLauncherSupplier outside a ComposeLinkLauncher scope fails fast
            // instead of returning a default.
            error("No LinkLauncher provided")
        }
    }
}
