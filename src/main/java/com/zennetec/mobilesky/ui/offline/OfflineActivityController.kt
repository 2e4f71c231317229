/*
 * Ties offline-mode behaviour to an activity's lifecycle. On create it observes the offline cache
 * state and two connectivity LiveData streams, and on resume it re-shows the download banner and
 * rechecks the same conditions once. Connectivity events lead either to the offline activation
 * handler, whose Completable is subscribed with results only logged, or to the sync prompt
 * presenter. Cache state events drive the snackbar controller. The only state kept is the last
 * cache state shown, which is used to skip repeats of the same state type.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.zennetec.mobilesky.ui.utils.LifecycleEventDispatcher
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.offline.OfflineSyncState
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import app.offline.OfflineTransitionFeatureConditionHelper
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import app.resources2.OfflineModeManager
import app.resources2.ViewIds
import offline2.OfflineActivationHandler
import offline2.OfflineSyncPromptPresenter

class OfflineActivityController @Inject internal constructor(
    appCompatActivity: AppCompatActivity,
    private val offlineRepository: OfflineCacheManager?,
    val builder: OfflineSnackbarController,
    private val offlineModeTracker: OfflineModeManager,
    private val connectivityHelper: NetworkConnectivityMonitor,
    private val onNetworkConnectivityLostUseCase: OfflineActivationHandler,
    private val showNetworkConnectionGainedUseCase: OfflineSyncPromptPresenter,
    private val offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper
) :
    LifecycleEventDispatcher<AppCompatActivity>(appCompatActivity) {
    /**
     * Last cache state passed to the banner; it is compared by subclass only, so a new value of
     * the same type does not redraw the banner.
     */
    private var currentStatus: OfflineSyncState? = null

    /**
     * Routes the ON_CREATE and ON_RESUME events of the wrapped activity to the two handlers below.
     */
    init {
        addListener(Lifecycle.Event.ON_CREATE, ::onActivityCreate)
        addListener(Lifecycle.Event.ON_RESUME, ::onActivityResume)
    }

    /**
     * True when the feature is enabled, the app is not already in offline mode and the monitor
     * reports no internet; it ignores the emitted flag, so any status event can trigger offline
     * activation.
     */
    private fun isOfflineTransitionNeeded(): Boolean {
        return offlineTransitionFeatureConditionHelper.isFeatureEnabled()
            && !offlineModeTracker.isOffline
            && !connectivityHelper.hasInternet()
    }

    private fun runNetworkLostUseCase(activity: AppCompatActivity) {
        // The subscription is not stored; completion is only logged at debug level and any error
        // goes to ErrorLogConsumer, so failures never reach the caller.
        onNetworkConnectivityLostUseCase.onOfflineSelected(activity).observeOnMainCompletable()
            .subscribe({ onNetworkLostCompleted() }, ErrorLogConsumer)
    }

    private fun onNetworkLostCompleted() {
        Timber.d("OnNetworkConnectivityLostUseCase Completed")
    }

    private fun isOnlineAndConnected(networkIsLost: Boolean): Boolean {
        return offlineTransitionFeatureConditionHelper.isFeatureActive()
            && !networkIsLost
    }

    private fun isNetworkLostWhileOnline(networkIsLost: Boolean): Boolean {
        return offlineTransitionFeatureConditionHelper.isFeatureActive()
            && networkIsLost
            && !offlineModeTracker.isOffline
    }

    private fun observeConnectivityChanges(activity: AppCompatActivity) {
        connectivityHelper.lostEvents.observe(
            activity
        ) { connected -> this.onConnectivityChanged(activity, connected) }
    }

    /**
     * Receives the value emitted by lostEvents: true asks the prompt presenter to check whether to
     * offer syncing, and false dismisses the internet-detected snackbar, but only while the
     * feature is active.
     */
    private fun onConnectivityChanged(activity: AppCompatActivity, connected: Boolean) {
        if (connected) {
            showNetworkConnectionGainedUseCase.checkOfflinePrompt(activity)
        } else if (offlineTransitionFeatureConditionHelper.isFeatureActive()
            && !connected
        ) {
            builder.dismissInternetDetectedSnackbar()
        }
    }

    private fun observeNetworkStatus(activity: AppCompatActivity) {
        connectivityHelper.availableEvents.observe(
            activity
        ) { networkIsLost -> this.onNetworkStatusChanged(activity, networkIsLost) }
    }

    /**
     * Checks run in priority order and the first match wins: the general offline-transition
     * condition, then a true flag while online, and only then a false flag, which dismisses the
     * lost-internet snackbar. Example: with the feature active, not offline, flag true and
     * internet reported present, the first check fails and the second runs offline activation.
     */
    private fun onNetworkStatusChanged(activity: AppCompatActivity, networkIsLost: Boolean) {
        if (isOfflineTransitionNeeded()) {
            runNetworkLostUseCase(activity)
            return
        }
        if (isNetworkLostWhileOnline(networkIsLost)) {
            runNetworkLostUseCase(activity)
            return
        }
        if (isOnlineAndConnected(networkIsLost)) {
            builder.dismissInternetLostSnackbar()
        }
    }

    private fun onOfflineStatusChanged(
        activity: AppCompatActivity,
        status: OfflineSyncState?
    ) {
        // Example: a Running state followed by another Running is dropped even if its details
        // differ; a change to another subclass, or any null, is stored and passed on, and null
        // shows nothing.
        val state = currentStatus
        if (status != null && state != null && status.javaClass == state.javaClass) return
        currentStatus = status
        showOfflineBanner(activity, status)
    }

    private fun onNonOfflineStatus(status: OfflineSyncState?) {
        // Any state other than Running, including null, dismisses the download snackbar; this runs
        // as a separate observer, so it fires even when the banner handler skipped a repeated
        // state.
        if (status !is OfflineSyncState.Running) {
            builder.dismissDownloadSnackbar()
        }
    }

    private fun showOfflineBanner(
        activity: AppCompatActivity,
        status: OfflineSyncState?
    ) {
        // The banner needs the activity's snackbar container; if the layout lacks it or the status
        // is null, nothing is shown.
        val rootView = activity.findViewById<View>(ViewIds.snackbarContainer)
        if (status != null && rootView != null) {
            builder.showDownloadStatus(status, rootView, activity)
        }
    }

    /**
     * Asks the controller for the no-internet snackbar with a go-offline action, only when the
     * activity has a snackbar container.
     */
    fun hideOfflineBanner(activity: AppCompatActivity) {
        val rootView = activity.findViewById<View>(ViewIds.snackbarContainer)
        if (rootView != null) {
            builder.showNoInternetWithGoOffline(activity)
        }
    }

    fun onActivityCreate(activity: AppCompatActivity) {
        // Two observers on the same state LiveData, registered in this order: the first updates
        // the banner with repeat filtering, and the second dismisses the download snackbar. Both
        // are skipped when no cache manager is injected.
        offlineRepository
            ?.stateLiveData
            ?.observe(activity) { status ->
                onOfflineStatusChanged(
                    activity,
                    status
                )
            }
        offlineRepository
            ?.stateLiveData
            ?.observe(activity) { status -> onNonOfflineStatus(status) }
        // Connectivity observers use the activity as lifecycle owner, so LiveData removes them
        // when it is destroyed.
        observeNetworkStatus(activity)
        observeConnectivityChanges(activity)
    }

    fun onActivityResume(activity: AppCompatActivity) {
        // Re-shows the banner from the manager's current state on each resume; this bypasses the
        // repeat filter and does not update currentStatus.
        showOfflineBanner(activity, offlineRepository?.currentState)
        // Reads current stream values instead of waiting for an event: a true availableEvents
        // value, while the feature is active and the app is online, runs offline activation.
        if (offlineTransitionFeatureConditionHelper.isFeatureActive()
            && !offlineModeTracker.isOffline
            && connectivityHelper.availableEvents.isTrue()
        ) {
            runNetworkLostUseCase(activity)
        }

        // When the app is already offline with sync disabled and lostEvents currently holds true,
        // the sync prompt check runs again.
        if (offlineTransitionFeatureConditionHelper.isFeatureActive()
            && offlineModeTracker.isOffline
            && !offlineModeTracker.isSyncEnabled
            && connectivityHelper.lostEvents.isTrue()
        ) {
            showNetworkConnectionGainedUseCase.checkOfflinePrompt(activity)
        }
    }

    /**
     * Stateless singleton shared by all subscriptions; it only logs the throwable through Timber
     * and never rethrows.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            Timber.e(e)
        }
    }
}
