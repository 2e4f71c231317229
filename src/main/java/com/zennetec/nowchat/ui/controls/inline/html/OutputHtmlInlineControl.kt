package com.zennetec.nowchat.ui.controls.inline.html

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.ComposeInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import javax.inject.Inject

/**
 * HTML content (or a page, when the content is a URL) the agent sent, shown in a web view of the
 * given size (or the row's width and the page's height).
 */
class OutputHtmlInlineControl @Inject constructor(
    private val outputWebViewClient: OutputHtmlWebViewClient,
    private val outputHtmlWebChromeClient: OutputHtmlWebChromeClient,
    private val baseUrl: String,
    private val urlUtils: UrlUtils
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = OutputHtmlViewHolder(inlineControlContainerBinding, composeView)

    inner class OutputHtmlViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            val model = inlineViewModel as? OutputHtmlViewModel ?: return
            render {
                AndroidView(
                    factory = { createHtmlWebView(it, outputWebViewClient, outputHtmlWebChromeClient) },
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    update = { view ->
                        view.layoutParams = htmlLayoutParams(model.width, model.height)
                        loadHtml(view, model.content, model.isUrl, baseUrl, urlUtils)
                    }
                )
            }
        }
    }

    companion object {
        /** A web view with scripts on, the row's clients set and no own scrolling. */
        @SuppressLint("SetJavaScriptEnabled")
        internal fun createHtmlWebView(
            context: android.content.Context,
            webViewClient: OutputHtmlWebViewClient,
            chromeClient: OutputHtmlWebChromeClient
        ): WebView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(true)
            isVerticalScrollBarEnabled = false
            this.webViewClient = webViewClient
            webChromeClient = chromeClient
        }

        /** The given size in pixels; a missing or 0 size follows the row / the content. */
        internal fun htmlLayoutParams(width: Int?, height: Int?) = ViewGroup.LayoutParams(
            width?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            height?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /** Loads [content] as a page (made absolute on the instance) or as HTML on [baseUrl]. */
        internal fun loadHtml(view: WebView, content: String, isUrl: Boolean, baseUrl: String, urlUtils: UrlUtils) {
            val key = "$isUrl:$content"
            if (view.tag == key) return
            view.tag = key
            if (isUrl) {
                view.loadUrl(urlUtils.absolutePathifyUrlString(content))
            } else {
                view.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null)
            }
        }
    }
}
