package com.zennetec.nowchat.ui.controls.inline.html

import android.content.res.AssetManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.utilities.LinkLauncher
import javax.inject.Inject

/**
 * Web view client of the HTML rows: the content is loaded once; a link the user follows opens
 * outside the row through the [LinkLauncher] instead of replacing the content.
 */
class OutputHtmlWebViewClient @Inject constructor(
    private val linkLauncher: LinkLauncher,
    private val assets: AssetManager,
    private val nowChat: NowChat
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Only navigations the user starts leave the row; redirects while loading stay in it.
        if (!request.hasGesture()) return false
        linkLauncher.launch(view.context, request.url)
        return true
    }
}
