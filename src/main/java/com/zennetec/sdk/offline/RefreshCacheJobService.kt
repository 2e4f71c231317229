/*
 * A JobService that, when started, asks the injected OfflineCacheManager for the server status on
 * the io scheduler. It then calls jobFinished on the main thread after either success or failure,
 * without asking for a reschedule. The manager arrives through method injection in onCreate.
 * Subscriptions are held in a CompositeDisposable that is disposed in onDestroy.
 */
package com.zennetec.sdk.offline

import android.app.job.JobParameters
import android.app.job.JobService
import io.reactivex.rxjava3.schedulers.Schedulers
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

internal class RefreshCacheJobService : JobService() {
    private val disposables = CompositeDisposable()
    /**
     * This stays null if injection has not set it, and onStartJob then starts no work.
     */
    private var cacheRefresher: OfflineCacheManager? = null

    @Inject
    internal fun setCacheRefresher(value: OfflineCacheManager) {
        cacheRefresher = value
    }

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        Timber.i("onStartJob called")
        cacheRefresher?.run {
            disposables.add(
                getServerStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onRefreshSucceeded(this@RefreshCacheJobService, params) },
                        {
                            // Passing false tells the scheduler not to reschedule the job after
                            // the failure.
                            jobFinished(params, false)
                            Timber.Forest.apply {
                                w("enqueueGenerateOfflineCache request failed: %s", it.localizedMessage)
                                e(it)
                            }
                        }
                    )
            )
        }
        // Returning true tells the scheduler that the work continues asynchronously until
        // jobFinished is called from the subscription.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning false means a stopped job is not rescheduled.
        return false
    }

    private fun onRefreshSucceeded(service: RefreshCacheJobService, parameters: JobParameters) {
        service.jobFinished(parameters, false)
        Timber.i("enqueueGenerateOfflineCache request succeeded")
    }
}
