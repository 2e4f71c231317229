/*
 * Loads the stored analytics consent state and decides whether to open the analytics preferences
 * screen. fetchSettings skips the load while impersonating and reports false to onSuccess.
 * Otherwise it asks the tracker's consent helper on an IO thread and delivers the result on the
 * main thread to ShouldShowConsumer. A true result opens AppseePreferencesActivity only when the
 * RestClient reports analytics as enabled. Every failure goes through reportError, which logs it,
 * applies the tracker's initial opt when a tracker exists, and forwards the error to onError.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import java.util.function.Consumer
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AnalyticsRepository
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import app.impersonation.ImpersonationViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AnalyticsPresenter @javax.inject.Inject constructor(private val appseeTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>,
                                             private val serviceNow: RestClient,
                                             private val impersonationRepositoryProvider: javax.inject.Provider<ImpersonationViewModel>) {

    /**
     * Both callbacks are optional; refreshSettings passes neither, so the load then only decides
     * whether the screen opens.
     */
    fun fetchSettings(context: Context, onSuccess: Consumer<Boolean?>? = null,
                      onError: Consumer<Throwable?>? = null) {
        val appseeTracker = appseeTrackerProvider.get()
        val impersonationRepository = impersonationRepositoryProvider.get()
        // Impersonation is checked before the tracker is null-checked. So while impersonating with
        // no tracker, the caller still gets success with false rather than an error.
        if (impersonationRepository != null && impersonationRepository.isImpersonating()) {
            onImpersonationSkipped(onSuccess)
            return
        }
        if (appseeTracker == null) {
            // Passes no tracker, so no initial opt is applied on this path.
            reportError(null, Exception("Tracker is null in AppseePreferencesActivityPresenter"), onError)
            return
        }
        appseeTracker.getConsentHelper()
            .loadConsentOnStart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShouldShowConsumer(onSuccess, this, context)) {
                handleError(appseeTracker, it, onError)
            }
    }

    fun refreshSettings(context: Context) {
        fetchSettings(context)
    }

    private fun handleError(appseeTracker: AppseeAnalyticsTracker?, error: Throwable?,
                            onError: Consumer<Throwable?>?) {
        reportError(appseeTracker, error, onError)
    }

    private fun onImpersonationSkipped(onSuccess: Consumer<Boolean?>?) {
        Timber.d("Impersonation mode - avoid sending 'settings' call to analytics")
        onSuccess?.accept(false)
    }

    private fun reportError(appseeTracker: AppseeAnalyticsTracker?, throwable: Throwable?,
                            onError: Consumer<Throwable?>?) {
        // A disabled-analytics error is logged at debug with only its message; any other error is
        // logged at info with its stack trace.
        if (throwable is AnalyticsRepository.AnalyticsDisabledException) {
            Timber.d(throwable.message)
        } else {
            Timber.i(throwable)
        }

        // When the consent state cannot be loaded, the tracker falls back to its initial opt
        // state.
        appseeTracker?.applyInitialOpt()

        onError?.accept(throwable)
    }

    /**
     * Implements the RxJava Consumer, which is separate from the java.util.function.Consumer type
     * used for the caller's callbacks.
     */
    private class ShouldShowConsumer internal constructor(private val onSuccess: Consumer<Boolean?>?,
                                                          private val presenter: AnalyticsPresenter,
                                                          private val context: Context) :
        io.reactivex.rxjava3.functions.Consumer<Boolean> {
        @Throws(Exception::class)
        override fun accept(shouldShow: Boolean) {
            // onSuccess receives the result before any launch, whether or not analytics is
            // enabled.
            onSuccess?.accept(shouldShow)
            if (shouldShow && presenter.serviceNow.isAnalyticsEnabled()) {
                AppseePreferencesActivity.start(context)
            }
        }
    }
}
