/*
 * Renders markdown into a TextView using a Markwon instance built fresh on each call, with core
 * rendering, the injected web-view plugin and bullet sizing matched to the view's current text
 * size.
 */
package com.zennetec.nowchat.utilities

import android.widget.TextView
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import javax.inject.Inject

class MarkdownUtils @Inject constructor(
    private val webViewMarkwonPlugin: WebViewMarkwonPlugin
) {
    fun showMarkdown(textView: TextView, markdown: String) {
        Markwon.builder(textView.context)
            .usePlugin(CorePlugin.create())
            .usePlugin(webViewMarkwonPlugin)
            .usePlugin(BulletPointSizePlugin(textView.textSize, textView.resources))
            .build()
            .setMarkdown(textView, markdown)
    }
}
