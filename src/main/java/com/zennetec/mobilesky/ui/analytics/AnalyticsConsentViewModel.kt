/*
 * Records whether the user opts in to analytics and reports the outcome through one listener and a
 * busy flag. saveConsent first checks that the RestClient has both a user id and a host app. If
 * either is missing, it stops there and may signal failure. Otherwise applyConsent either syncs
 * the choice asynchronously through the tracker's consent helper or sets the tracker's opt state
 * directly. Callbacks only arrive if setConsentListener was called before saveConsent.
 * consentUpdating is true only while a synced update runs.
 */
package com.zennetec.mobilesky.ui.analytics

import androidx.lifecycle.ViewModel
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.ConsentState
import app.resources2.OfflineModeManager
import app.livedata.BooleanLiveData
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class AnalyticsConsentViewModel @javax.inject.Inject constructor(private val appseeTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>,
                                                    private val serviceNow: RestClient) : ViewModel() {
    /**
     * Field-injected after construction, so reading isOnline before injection throws
     * UninitializedPropertyAccessException.
     */
    @javax.inject.Inject
    lateinit var offlineModeTracker: OfflineModeManager

    /**
     * Set true when the sync stream is subscribed and false in doFinally; the direct opt path
     * never changes it.
     */
    val consentUpdating = BooleanLiveData()

    /**
     * Holds a single listener; while it is null, every callback in this class silently does
     * nothing.
     */
    private var consentListener: ConsentUpdateListener? = null

    val isOnline: Boolean
        get() = !offlineModeTracker.isOffline

    fun saveConsent(isUserOptIn: Boolean) {
        val userSysId = serviceNow.remoteConfig?.userSysId
        val applicationId = serviceNow.analyticsSettings?.hostApp
        // Either value being null aborts before the tracker is touched, so no opt state changes.
        if (userSysId == null || applicationId == null) {
            Timber.e("Could not save appsee analytics opt")

            if (serviceNow.environment?.impersonationViewModel?.isImpersonating() != true
            ) // but only if not impersonating
                consentListener?.onConsentFailed()
            return
        }
        applyConsent(isUserOptIn)
    }

    fun setConsentListener(updateConsentListener: ConsentUpdateListener?) {
        this.consentListener = updateConsentListener
    }

    private fun applyConsent(isUserOptIn: Boolean) {
        // Chooses the path: for example, sync enabled with opt-in true goes to
        // updateAnalyticsConsent and may call back, while sync disabled calls setOpt synchronously
        // with no callback.
        if (serviceNow.environmentSettings.isConsentSyncEnabled()) {
            updateAnalyticsConsent(isUserOptIn)
            return
        }

        applyAnalyticsOptIn(isUserOptIn)
    }

    private fun applyAnalyticsOptIn(isUserOptIn: Boolean) {
        // Maps true to FULL and false to DISABLED.
        appseeTrackerProvider.get()
            .setOpt(if (isUserOptIn) ConsentState.FULL else ConsentState.DISABLED)
    }

    private fun updateAnalyticsConsent(userOptIn: Boolean) {
        // A null tracker or helper drops the update with no callback and leaves consentUpdating
        // untouched.
        val consentController = appseeTrackerProvider.get()
            ?.getConsentHelper() ?: return

        // map turns a DISABLED result into onConsentFailed and otherwise yields Unit for
        // NoOpConsumer. On error the listener gets the reverse of the request, so opt-in true is
        // reported as false.
        consentController.updateUserConsent(userOptIn)
            ?.map { consentState: ConsentState -> if (consentState == ConsentState.DISABLED) consentListener?.onConsentFailed() }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { disposable -> consentUpdating.value = true }
            ?.doFinally { clearUpdating(this) }
            ?.subscribe(NoOpConsumer) { error: Throwable ->
                consentListener?.onConsentChanged(
                    !userOptIn
                )
            }
    }

    interface ConsentUpdateListener {
        /**
         * Within this class it is only called after a failed sync, with the requested value
         * reversed.
         */
        fun onConsentChanged(isUserOptIn: Boolean)

        // Called when the consent could not be updated
        fun onConsentFailed()
    }

    /**
     * Discards the Unit emitted by map, because the results are already acted on inside map.
     */
    private object NoOpConsumer : Consumer<Unit> {
        override fun accept(ignored: Unit) {
            // NoOp
        }
    }

    companion object {
        /**
         * Runs from doFinally, so the flag clears on success, error or disposal.
         */
        private fun clearUpdating(viewModel: AnalyticsConsentViewModel) {
            viewModel.consentUpdating.value = false
        }
    }
}
