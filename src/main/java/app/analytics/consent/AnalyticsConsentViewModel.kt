/*
 * Keeps the user's analytics consent flag and applies it to a tracker taken from the injected
 * provider, which is asked for a tracker on every call. refreshState loads the flags from the
 * tracker's consent helper and saved opt. onConsentChanged stores a new choice only when the
 * client has both a user id and a host app. updateConsent then either syncs the choice through the
 * consent helper or, when sync is off, sets the opt state directly.
 */
package app.analytics.consent

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import logging.Logging
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.ConsentState

class AnalyticsConsentViewModel @Inject constructor(
    private val appseeTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val serviceNow: RestClient
) : ViewModel() {

    private var consented: Boolean = false
    var analyticsEnabled: Boolean = false
        private set

    private fun applyTrackingMode() {
        when (consented) {
            true -> (appseeTrackerProvider.get()).setOpt(ConsentState.FULL)
            false -> (appseeTrackerProvider.get()).setOpt(ConsentState.DISABLED)
        }
    }

    private fun updateConsent() {
        // With sync on, the update goes only through the consent helper and only if the tracker is
        // an AppseeAnalyticsManager; otherwise nothing is applied and applyTrackingMode is not
        // reached.
        if (serviceNow.environmentSettings.isConsentSyncEnabled()) {
            (appseeTrackerProvider.get() as? AppseeAnalyticsManager)
                ?.getConsentHelper()
                ?.updateUserConsent(consented)
                ?.subscribe(EmptySuccessConsumer(), ConsentErrorLogger())
        } else {
            applyTrackingMode()
        }
    }

    fun onConsentChanged(isUserConsented: Boolean?) {
        val id = serviceNow.remoteConfig?.userSysId
        val hostApp = serviceNow.analyticsSettings?.hostApp

        if (id != null && hostApp != null) {
            // A null argument keeps the previous choice but still reapplies it.
            consented = isUserConsented ?: consented
            updateConsent()
        } else {
            Logging.d("Could not save appsee analytics opt")
        }
    }

    fun refreshState() {
        // This cast uses as rather than as?, so a tracker of another type throws a
        // ClassCastException here.
        val appseeAnalyticsManager = (appseeTrackerProvider.get() as AppseeAnalyticsManager)
        analyticsEnabled = appseeAnalyticsManager.getConsentHelper().isTrackingEnabled(false)
        // Since && binds tighter than ||, consent is true when tracking is off, or when tracking
        // is allowed and the saved opt is FULL; e.g. enabled, allowed and saved DISABLED gives
        // false.
        consented =
            serviceNow.environmentSettings.isTrackingAllowed() && appseeAnalyticsManager.getSavedOpt() == ConsentState.FULL || !analyticsEnabled
    }

    // Empty success consumer
    private class EmptySuccessConsumer : Consumer<ConsentState> {
        override fun accept(state: ConsentState) {}
    }

// Logging error consumer
    private class ConsentErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logging.d("Unable to update consent")
        }
    }
}
