package com.zennetec.mobilesky.ui.dynamic_menu

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.deeplink.DeepLinkRouter
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * View model of the legal settings screen: opens a legal document's URL through the deep-link
 * handler and routes the result onto the given screen stack.
 */
class SettingsLegalViewModel @Inject constructor(
    private val linkManager: DeepLinkHandler,
    private val linkHandlingResultRouter: DeepLinkRouter
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * The link is resolved off the main thread and routed on it; errors are only logged. A result
     * that arrives after the view model is cleared is dropped.
     */
    fun openUrl(urlModel: UrlModel, fragmentStackManager: ScreenStackManager, context: Context) {
        linkManager.handleUrlModel(context, urlModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(Timber.Forest::e) { linkHandlingResult ->
                linkHandlingResultRouter.routeInFragmentStack(linkHandlingResult, fragmentStackManager, urlModel.fullUrl)
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
