/*
 * Manages the offline status banner and the network transition prompts for one activity. On
 * creation it subscribes to the offline state stream, which redraws the banner when the kind of
 * state changes and hides it for any state other than active. It also subscribes to the network
 * lost and network present streams, which run the lost use case, show the gained prompt or update
 * the banner builder. On each resume it redraws the banner from the current state and replays a
 * lost or gained transition that was missed.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.sdk.offline.OfflineCacheManager as OfflineRepository
import com.zennetec.sdk.offline.OfflineSyncState as OfflineState
import com.zennetec.sdk.utils.NetworkConnectivityMonitor as ConnectivityHelper
import app.offline.OfflineTransitionFeatureConditionHelper
import app.resources2.OfflineModeManager as OfflineModeTracker
import app.resources2.ViewIds
import offline2.OfflineActivationHandler as OnNetworkConnectivityLostUseCase
import offline2.OfflineSyncPromptPresenter as ShowNetworkConnectionGainedUseCase
import timber.log.Timber
import io.reactivex.functions.Consumer

/**
 * Shows the offline status banner of an activity and reacts to network connectivity changes.
 */
class OfflineFeatureLifecycleObserver(
    appCompatActivity: AppCompatActivity,
    private val offlineRepository: OfflineRepository?,
    val builder: OfflineFeatureBuilder,
    private val offlineModeTracker: OfflineModeTracker,
    private val connectivityHelper: ConnectivityHelper,
    private val onNetworkConnectivityLostUseCase: OnNetworkConnectivityLostUseCase,
    private val showNetworkConnectionGainedUseCase: ShowNetworkConnectionGainedUseCase,
    private val offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,

    ) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity) {

    /**
     * Holds the last state that drew the banner. Only its class is compared, so two active states
     * with different contents count as the same.
     */
    var currentStatus: OfflineState? = null

    init {
        addCallback(Lifecycle.Event.ON_CREATE, this::observeOfflineStatus)
        addCallback(Lifecycle.Event.ON_RESUME, this::onActivityResumed)
    }

    private fun showStatusBanner(appCompatActivity: AppCompatActivity, offlineState: OfflineState?) {
        val rootView = appCompatActivity.findViewById<View>(ViewIds.contentContainer)
        // Nothing is drawn for a null state or in an activity without the content container.
        if (offlineState != null && rootView != null) {
            builder.showBanner(offlineState, rootView, appCompatActivity)
        }
    }

    /**
     * True when the status feature is on, the app is not in offline mode, and the network is
     * unavailable right now, whatever value the stream just emitted.
     */
    private fun shouldShowOfflineState() =
        offlineTransitionFeatureConditionHelper.isOfflineStatusEnabled() && !offlineModeTracker.isOffline() && !connectivityHelper.isNetworkAvailable

    private fun runOnNetworkLostUseCase(appCompatActivity: AppCompatActivity) {
        onNetworkConnectivityLostUseCase.execute(appCompatActivity)
            .observeOnMainCompletable()
            .subscribe(
                { logNetworkLostCompleted() },
                ErrorConsumer
            )
    }

    private fun logNetworkLostCompleted() {
        Timber.d("OnNetworkConnectivityLostUseCase Completed")
    }

    private fun isNetworkGainedCondition(networkLost: Boolean) =
        offlineTransitionFeatureConditionHelper.isNetworkTransitionEnabled() && !networkLost

    private fun isNetworkLostCondition(networkLost: Boolean) =
        offlineTransitionFeatureConditionHelper.isNetworkTransitionEnabled() && networkLost && !offlineModeTracker.isOffline()

    /**
     * Attaches only when the content container exists, the same condition that showStatusBanner
     * checks.
     */
    fun attachOfflineView(appCompatActivity: AppCompatActivity) {
        if (appCompatActivity.findViewById<View>(ViewIds.contentContainer) != null) {
            builder.attachView(appCompatActivity)
        }
    }

    /*
      If internet is present, then onLost should not be called.
     */
    private fun observeNetworkPresence(appCompatActivity: AppCompatActivity) {
        connectivityHelper.networkPresentLiveData().observe(
            appCompatActivity,
            Observer { networkPresent ->
                if (networkPresent) {
                    showNetworkConnectionGainedUseCase.execute(appCompatActivity)
                } else if (offlineTransitionFeatureConditionHelper.isNetworkTransitionEnabled() && !networkPresent) {
                    builder.onNetworkLost()
                }

            }
        )
    }

    private fun observeNetworkLost(appCompatActivity: AppCompatActivity) {
        connectivityHelper.networkLostLiveData().observe(
            appCompatActivity,
            Observer { networkLost ->
                when {
                    // Branch order matters because when takes the first match. If the status
                    // feature is on and there is no network, an emission of false still runs the
                    // lost use case, and onNetworkGained is skipped.
                    shouldShowOfflineState() -> {
                        runOnNetworkLostUseCase(appCompatActivity)
                    }
                    isNetworkLostCondition(networkLost) -> {
                        runOnNetworkLostUseCase(appCompatActivity)
                    }
                    isNetworkGainedCondition(networkLost) -> {
                        builder.onNetworkGained()
                    }
                }
            }
        )
    }

    fun observeOfflineStatus(appCompatActivity: AppCompatActivity) {
        offlineRepository?.offlineStateLiveData()?.observe(appCompatActivity, Observer { offlineState ->
            if (offlineState == null || currentStatus == null || offlineState::class != currentStatus!!::class) {
                this.currentStatus = offlineState
                showStatusBanner(appCompatActivity, offlineState)
            }
        })
        // A second observer on the same stream hides the banner for each state that is not active,
        // whatever the first observer decided.
        offlineRepository?.offlineStateLiveData()?.observe(appCompatActivity, Observer { offlineState ->
           if(offlineState !is OfflineState.OfflineStateActive) builder.hideStatusBanner()
        })
        observeNetworkLost(appCompatActivity)
        observeNetworkPresence(appCompatActivity)
    }

    fun onActivityResumed(appCompatActivity: AppCompatActivity) {
        showStatusBanner(appCompatActivity, offlineRepository?.currentOfflineState())
        // Replays a missed loss when the transition feature is on, the app is not yet in offline
        // mode, and the lost stream reports true.
        if (offlineTransitionFeatureConditionHelper.isNetworkTransitionEnabled() && !offlineModeTracker.isOffline() && connectivityHelper.networkLostLiveData().isTrue()) {
            runOnNetworkLostUseCase(appCompatActivity)
        }
        // Replays a regained connection when the app is in offline mode, no transition is pending,
        // and the presence stream reports true.
        if (offlineTransitionFeatureConditionHelper.isNetworkTransitionEnabled() && offlineModeTracker.isOffline() && !offlineModeTracker.isOfflineTransitionPending() && connectivityHelper.networkPresentLiveData().isTrue()) {
            showNetworkConnectionGainedUseCase.execute(appCompatActivity)
        }
    }

    /**
     * Shared error callback for the lost use case. Failures are only logged.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

}
