/*
 * Polls REST badge counts for one id and hands the count to a callback on the main thread,
 * repeating 30 seconds after each result and retrying 30 seconds after each error until stopped. A
 * non-null disposable marks an active poll: start refuses while one runs, stop disposes and nulls
 * it but keeps the id and callback, and resume restarts with them.
 */
package di.providers.data

import android.annotation.SuppressLint
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.RestClient
import logging.RxErrorLogger
import logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TabBadgePuller @Inject constructor(private val restClientProvider: Provider<RestClient>) {

    /**
     * Set by start and nulled by stop; resume and start act only while it is null.
     */
    private var disposable: CompositeDisposable? = null
    private var updateCallback: ((Int) -> Unit)? = null

    companion object

    /**
     * Keeps the last started id after stop, so the manager can match duplicates and resume can
     * reuse it.
     */
    var badgeCountId: String? = null
        private set

    fun resume() {
        Logger.log("resumePullTabBadgeCount")
        // Does nothing while already polling or when start never succeeded.
        if (disposable == null) {
            val savedId = badgeCountId
            val savedCallback = updateCallback
            if (savedId != null && savedCallback != null) {
                start(savedId, savedCallback)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun start(badgeCountId: String?, updateBadgeCountCallback: ((Int) -> Unit)?): Boolean {
        Logger.log("startPullTabBadgeCount")
        // A null or blank id, a null callback or a running poll makes start return false without
        // changing any state.
        if (badgeCountId != null && !badgeCountId.isBlank() && updateBadgeCountCallback != null && disposable == null) {
            this.badgeCountId = badgeCountId
            this.updateCallback = updateBadgeCountCallback
            // The local composite is captured by doOnSubscribe, so every resubscription made by
            // the repeat and retry steps adds its disposable to the same composite and stop ends
            // the whole chain.
            val disposable = CompositeDisposable()
            this.disposable = disposable

            val restClient = restClientProvider.get()
            Logger.log("startPullTabBadgeCount updateBadgeCountCallback $updateBadgeCountCallback")
            // Only the first entry whose id matches is used; when there is no such entry or its
            // count is null, the callback is not called for that round.
            restClient
                .getBadgeCounts(listOf(badgeCountId))
                .doOnSubscribe {
                    disposable.add(it)
                }
                .observeOnMainSingle()
                .doOnError {
                    RxErrorLogger.logError(it)
                }
                // Repeat every 30 seconds after each result, and retry 30 seconds after each error
                .repeatWhen { flowable ->
                    flowable
                        .delay(30L, TimeUnit.SECONDS)
                        .doOnError {
                            RxErrorLogger.logError(it)
                        }
                }
                .retryWhen { errors ->
                    errors.delay(30L, TimeUnit.SECONDS)
                }
                .subscribe({ list ->
                    list
                        .firstOrNull { it.id == badgeCountId }
                        ?.count
                        ?.let { updateBadgeCountCallback(it.toInt()) }
                }) {
                    RxErrorLogger.logError(it)
                }
            // True means polling has begun; the first count arrives later on the main thread.
            return true
        } else {
            return false
        }
    }

    fun stop() {
        Logger.log("stopPullTabBadgeCount")
        disposable?.dispose()
        disposable?.clear()
        // Clearing the field lets a later resume or start begin a new poll.
        disposable = null
    }
}
