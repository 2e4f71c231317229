/*
 * Decides what happens when the user picks the offline option and returns that reaction as a
 * Completable for the caller to subscribe to. onOfflineSelected checks the feature conditions and
 * hands off to one private builder: the pending-outbox check, the parameter-screen error, or the
 * go-offline snackbar. Each snackbar call is wrapped in Completable.fromAction on the main thread,
 * so it runs only on subscription.
 */
package offline2

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import com.zennetec.mobilesky.ui.offline.OutboxSyncManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import app.offline.OfflineTransitionFeatureConditionHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Provider

class OfflineActivationHandler @Inject constructor(
        private val onGoOfflineSelectedUseCase: OnlineSwitchUseCase,
        private val offlineSnackbarBuilder: OfflineSnackbarController,
        private val offlineFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
        private val outBoxSyncManager: OutboxSyncManager,
        private var appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>) {

    private fun goOfflineAsync(activity: AppCompatActivity): Completable {
        return Completable.fromAction { offlineSnackbarBuilder.showNoInternetWithGoOffline(activity) }.subscribeOn(AndroidSchedulers.mainThread())
    }


    private fun handlePendingOutbox(activity: AppCompatActivity): Completable {
        // With pending items, only the clear-outbox error is shown and no mode changes. Otherwise
        // it switches through goOnline with userTriggered false, then shows the service-lost
        // snackbar.
        return outBoxSyncManager.hasPendingItemsObservable().flatMapCompletable{
            hasPendingOutboxItems ->
                when {
                    hasPendingOutboxItems -> {
                        Completable.fromAction { offlineSnackbarBuilder.showClearOutboxError() }.subscribeOn(AndroidSchedulers.mainThread())
                    }
                    else ->{
                        // This runs when the emission arrives inside the lambda, not when the
                        // returned Completable is later subscribed.
                        sendAnalyticsEvent()
                        onGoOfflineSelectedUseCase.goOnline(activity, false).andThen(Completable.fromAction { offlineSnackbarBuilder.showInternetServiceLost() }).subscribeOn(AndroidSchedulers.mainThread())
                    }
                }
        }
    }

    private fun routeOfflineSetup(activity: AppCompatActivity): Completable {
        // Parameter screens get the cannot-complete error, and any other activity gets the generic
        // offline error snackbar.
        return if (activity is ParameterActivity) {
            Completable.fromAction { offlineSnackbarBuilder.showCannotCompleteError() }.subscribeOn(AndroidSchedulers.mainThread())
        } else {
            Completable.fromAction { offlineSnackbarBuilder.showOfflineErrorSnackbar() }.subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun sendAnalyticsEvent() {
        appseeAnalyticsTrackerProvider.get()?.trackGoOfflineAutomatically()
    }

    fun onOfflineSelected(activity: AppCompatActivity): Completable {
        //start offline path
        return when {
            offlineFeatureConditionHelper.isSyncRequired() -> handlePendingOutbox(activity)
            offlineFeatureConditionHelper.isParameterOffline() -> routeOfflineSetup(activity)
            !offlineFeatureConditionHelper.isOfflineEnabled() -> goOfflineAsync(activity)
            else -> Completable.complete()
        }
    }
}
