/*
 * Runs a re-authentication sequence through a ReAuthVelvirexCallback: stop the WebView load, fetch
 * a new access token, then reload the page with that token. The callback decides whether the
 * sequence runs at all, receives any error and keeps the resulting subscription.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ReAuthUseCase @Inject constructor(
    private val serviceNowLogoutCallback: ReAuthVelvirexCallback
) {

    private fun refreshServiceNowAccessToken(): Single<String> =
        serviceNowLogoutCallback.refreshServiceNowAccessToken()

    private fun reloadWebUrl(newAccessToken: String) = serviceNowLogoutCallback.reloadWebUrl(
        newAccessToken = newAccessToken,
    )

    private fun stopLoadingWebView() = Completable.fromAction {
        serviceNowLogoutCallback.stopLoadingWebView()
    }

    operator fun invoke() {
        if (serviceNowLogoutCallback.isReloadEnabled()) {
            // The stop action and the token request run on the io scheduler, and the reload
            // Completable is subscribed on the main thread. Errors from any step reach
            // reloadOnError on the main thread, while success does nothing.
            val disposable = stopLoadingWebView()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .andThen(refreshServiceNowAccessToken())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { newAccessToken ->
                    reloadWebUrl(newAccessToken)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { throwable ->
                    serviceNowLogoutCallback.reloadOnError(throwable)
                })

            serviceNowLogoutCallback.registerDisposable(disposable)
        }
    }

}
