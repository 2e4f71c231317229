/*
 * Turns the webview's page-load callbacks into a Completable: it completes on the first finished
 * page and fails on the first reported load, HTTP or SSL error, whichever comes first.
 */
package com.zennetec.sdk.scripts

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import webview.WebViewInitializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject

class ScriptWebViewClient : WebViewInitializer() {
    private val completionSubject = CompletableSubject.create()

    /**
     * hide() exposes only the Completable, so callers cannot push events into the subject.
     */
    val completion: Completable = completionSubject.hide()

    override fun onPageFinished(view: WebView?, url: String?) {
        completionSubject.onComplete()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The guard matters because a second onError on a terminated CompletableSubject goes to
        // the global RxJava error handler; a late onComplete is just ignored.
        if (!completionSubject.hasComplete() && !completionSubject.hasThrowable()) completionSubject.onError(Throwable("Error loading webview $error"))
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (!completionSubject.hasComplete() && !completionSubject.hasThrowable()) completionSubject.onError(Throwable("Error loading webview $errorResponse"))
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (!completionSubject.hasComplete() && !completionSubject.hasThrowable()) completionSubject.onError(Throwable("Error loading webview $error"))
    }
}
