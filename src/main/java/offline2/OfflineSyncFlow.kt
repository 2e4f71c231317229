/*
 * Runs an outbox sync for a trigger method and resets the tabs UI afterwards, returning one
 * Completable subscribed on the io scheduler and observed on the main thread. startSyncFlow reads
 * the pending count, starts the sync chosen by the trigger, turns a cache-sync failure into a
 * snackbar and logs other errors. performSync wraps that so the UI reset runs after both success
 * and failure.
 */
package offline2

import android.app.Activity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import com.zennetec.mobilesky.ui.offline.OutboxSyncManager
import com.zennetec.mobilesky.ui.offline.SyncDialog
import com.zennetec.sdk.offline.error.MobileScriptError
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import logging.RxErrorLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

class OfflineSyncFlow @Inject constructor(
        private val resetUiUseCase: TabsResetUseCase,
        private val outboxSyncManager: OutboxSyncManager,
        private val offlineSnackbarBuilder: OfflineSnackbarController
) {
    /**
     * Used with doOnError, so it only observes errors and never consumes them.
     */
    private object SyncErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            RxErrorLogger.logError(throwable)
            Timber.e(throwable)
        }
    }

    private fun mapError(error: Throwable): Completable {

        // A SyncOfflineCacheFailure is swallowed: the snackbar shows and the stream completes, so
        // performSync resets the UI as on success. Other errors stay errors.
        val resultError = when (error) {
            is MobileScriptError.SyncOfflineCacheFailure -> Completable.fromAction { offlineSnackbarBuilder.showCacheSyncFailed() }

            else -> Completable.error(error)
        }
        return resultError
    }

    sealed class SyncTriggerMethod {
        object AutomaticTrigger : SyncTriggerMethod()
        object ManualTrigger : SyncTriggerMethod()
    }

    private fun startSyncFlow(activity: Activity, syncController: SyncDialog.SyncDialogListener, triggerMethod: SyncTriggerMethod): Completable {
        // The emitted count itself is unused; the emission only triggers the sync chosen by
        // triggerMethod.
        return outboxSyncManager.pendingCount.flatMapCompletable {
            when (triggerMethod) {
                SyncTriggerMethod.AutomaticTrigger -> outboxSyncManager.startManualSync(syncController, activity)
                SyncTriggerMethod.ManualTrigger -> outboxSyncManager.startRegainServiceSync(syncController, activity)
            }
        }.onErrorResumeNext(Function { error -> mapError(error) })
                .doOnError(SyncErrorLogger)
    }


    /**
     * Runs the outbox sync and resets the UI afterwards, also when the sync fails;
     * in that case the error is passed on after the reset.
     */
    fun performSync(activity: Activity, syncController: SyncDialog.SyncDialogListener, triggerMethod: SyncTriggerMethod): Completable {
        return startSyncFlow(activity, syncController, triggerMethod)
                .onErrorResumeNext { error -> resetUiUseCase.resetUi(activity, triggerMethod == SyncTriggerMethod.AutomaticTrigger).andThen(Completable.error(error)) }
                .andThen(resetUiUseCase.resetUi(activity, triggerMethod == SyncTriggerMethod.AutomaticTrigger))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
