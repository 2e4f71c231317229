/*
 * Defines what the re-authentication use case needs from its host: a reload switch, token refresh,
 * WebView stop and reload, error handling, and somewhere to keep subscriptions.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

interface ReAuthVelvirexCallback {

    fun isReloadEnabled(): Boolean

    fun refreshServiceNowAccessToken(): Single<String>

    fun reloadWebUrl(newAccessToken: String): Completable

    fun stopLoadingWebView()

    fun reloadOnError(throwable: Throwable?)

    fun registerDisposable(disposable: Disposable?)

}
