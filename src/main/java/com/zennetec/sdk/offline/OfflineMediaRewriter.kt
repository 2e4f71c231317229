package com.zennetec.sdk.offline

import android.text.TextUtils
import k60.m
import oy.b

/**
 * Replaces media in rich text html that is not available offline with a placeholder.
 */
class OfflineMediaRewriter @oy.a_2 constructor(
    private val offlineAttachmentsRepository: b<OfflineAttachmentUpdater>
) {

    private fun createPlaceholder(offlineString: String, offlineCloud: String): m {
        return m("div")
            .A0(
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
            .w0(
                m("img")
                    .A0("src", offlineCloud)
                    .A0("width", "60px")
            )
            .w0(
                m("div")
                    .A0(
                        "style",
                        "margin-top: 20px; font-family: sans-serif; color: #637274; font-weight: normal"
                    )
                    .v0(offlineString)
            )
    }

    private fun getSourceSrc(mediaTag: m): String {
        return mediaTag.t1("source").b("src")
    }

    private fun getMediaSrc(mediaTag: m): String {
        // When the tag has no "src", the first nested "source" element's "src" is used instead.
        val src = mediaTag.e("src")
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
            // Inline "data" sources hold their media in the tag itself, so they never need a
            // placeholder.
            src.startsWith("data") -> false
            // The placeholder's own image must not be replaced, or a second pass would rewrite it
            // again.
            src == offlineCloud -> false
            // A source containing ":" is looked up as given; anything else is joined to the
            // environment URL first.
            isAbsoluteUrl(src) -> !hasCachedAttachment(src)
            else -> !hasCachedAttachment(resolveUrl(src,environmentURl))
        }
    }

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
        val document = h60.a_2.a(html)
        val mediaTags = document.t1("video,img,iframe")
        for (mediaTag in mediaTags) {
            val src = getMediaSrc(mediaTag)
            if (needsOfflineReplacement(environmentURl,src, offlineCloud)) {
                val offlinePlaceholder = createPlaceholder(offlineString, offlineCloud)
                // Each uncached media tag is swapped for a fresh placeholder, so every replacement
                // gets its own element.
                offlinePlaceholder?.let { mediaTag.j0(it) }
            }
        }
        return document.Y0()
    }
}
