package com.zennetec.nowchat.ui.controls.inline.html

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.utilities.LinkLauncher
import javax.inject.Inject

/**
 * Chrome client of the HTML rows: a page that opens a new window (target="_blank",
 * window.open) gets its link opened through the [LinkLauncher] in the chat's activity.
 */
class OutputHtmlWebChromeClient @Inject constructor(
    private val activity: ChatActivity,
    private val linkLauncher: LinkLauncher
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val msg = resultMsg ?: return false
        val transport = msg.obj as? WebView.WebViewTransport ?: return false
        val target = WebView(view.context)
        target.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView, request: WebResourceRequest): Boolean {
                linkLauncher.launch(activity, request.url.toString())
                v.post { v.destroy() }
                return true
            }
        }
        transport.webView = target
        msg.sendToTarget()
        return true
    }
}
