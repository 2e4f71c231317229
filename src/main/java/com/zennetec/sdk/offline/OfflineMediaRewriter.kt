/*
 * Parses rich-text HTML with Jsoup and visits every video, img and iframe element. Any element
 * whose source has no cached offline attachment is replaced with a grey placeholder box showing
 * the offline icon and message. A tag's source is its own src, or else the src of its nested
 * source elements. Relative sources are joined to the environment URL before the cached-attachment
 * lookup through the attachment updater. The whole rewritten document is returned as a string.
 */
package com.zennetec.sdk.offline

import android.text.TextUtils
import org.jsoup.nodes.Element
import javax.inject.Provider

/**
 * Replaces media in rich text html that is not available offline with a placeholder.
 */
class OfflineMediaRewriter @javax.inject.Inject constructor(
    private val offlineAttachmentsRepository: Provider<OfflineAttachmentUpdater>
) {

    private fun createPlaceholder(offlineString: String, offlineCloud: String): Element {
        return Element("div")
            .attr(
                "style",
                "background-color:#f1f1f1;" +
                    " text-align:center;" +
                    " border-radius:8px;" +
                    " padding-top:46px;" +
                    " padding-bottom:46px;" +
                    " max-width:343px;" +
                    " margin-top: 8px;" +
                    " margin-bottom: 8px"
            )
            .appendChild(
                Element("img")
                    .attr("src", offlineCloud)
                    .attr("width", "60px")
            )
            .appendChild(
                Element("div")
                    .attr(
                        "style",
                        "margin-top: 20px; font-family: sans-serif; color: #637274; font-weight: normal"
                    )
                    .append(offlineString)
            )
    }

    private fun getSourceSrc(mediaTag: Element): String {
        return mediaTag.select("source").attr("src")
    }

    private fun getMediaSrc(mediaTag: Element): String {
        val src = mediaTag.attr("src")
        return if (TextUtils.isEmpty(src)) getSourceSrc(mediaTag) else src
    }

    /**
     * Absolute URLs contain the ":" character.
     */
    private fun isAbsoluteUrl(src: String) = src.contains(":")

    private fun hasCachedAttachment(attachmentId: String): Boolean {
        return offlineAttachmentsRepository.get().resolveTemplate(attachmentId) != null
    }

    private fun needsOfflineReplacement(environmentURl: String, src: String?, offlineCloud: String): Boolean {
        return when {
            src.isNullOrEmpty() -> false
            src.startsWith("data") -> false
            src == offlineCloud -> false
            isAbsoluteUrl(src) -> !hasCachedAttachment(src)
            else -> !hasCachedAttachment(resolveUrl(src,environmentURl))
        }
    }

    /**
     * A slash is added only when src lacks one, so "a.png" and "/a.png" both yield environment +
     * "/a.png". A trailing slash on the environment URL is kept.
     */
    private fun resolveUrl(src: String, environmentURl: String): String {
        val leadingSlash = if (src.startsWith("/")) "" else "/"
        return environmentURl + leadingSlash + src
    }

    fun rewriteMediaForOffline(
        html: String,
        environmentURl: String,
        offlineString: String,
        offlineCloud: String
    ): String {
        val document = org.jsoup.Jsoup.parse(html)
        val mediaTags = document.select("video,img,iframe")
        for (mediaTag in mediaTags) {
            val src = getMediaSrc(mediaTag)
            if (needsOfflineReplacement(environmentURl,src, offlineCloud)) {
                val offlinePlaceholder = createPlaceholder(offlineString, offlineCloud)
                offlinePlaceholder?.let { mediaTag.replaceWith(it) }
            }
        }
        return document.html()
    }
}
