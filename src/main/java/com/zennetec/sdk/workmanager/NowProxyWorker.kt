package com.zennetec.sdk.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.work.TimestampProvider
import app.work.WorkerFactoryRegistry
import app.work.WorkerRequests

/**
 * NowProxyWorker: Acts as a proxy for a delegate worker, handling delegation and progress
 * reporting for it
 */
class NowProxyWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    companion object {
        val workerRegistry = WorkerRequests
    } // companion object

    private val delegateClassName = params.inputData.getString("delegate_worker_class_name") ?: ""
    private val delegateFactoryClassName =
        params.inputData.getString("delegate_worker_factory_class_name") ?: ""
    private val delegateWorkerId = params.inputData.getString("delegate_worker_id")
    private val delegateFactory = WorkerFactoryRegistry.getFactory(delegateFactoryClassName)

    /**
     * Null when no factory is registered under the given class name or the factory cannot build
     * the worker; startWork then reports it.
     */
    private val delegate = delegateFactory?.createWorker(appContext, delegateClassName, params)
    /**
     * SupervisorJob keeps one failed relay coroutine from cancelling the rest of the scope;
     * onStopped cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("NowProxyCoroutine"))


    private fun relayProgress(proxyWorkerProgress: TimestampProvider) {
        // Each emitted timestamp is pushed to WorkManager as progress under
        // "delegate_progress_value", so observers of this proxy see the delegate's progress.
        scope.launch {
            proxyWorkerProgress.timestamp.collect { timestamp ->
                setProgressAsync(workDataOf("delegate_progress_value" to timestamp))
            }
        }
    } // relayProgress

    /**
     * Cancels the coroutine scope that relays progress updates to WorkManager and stops the
     * delegate.
     *
     * @see relayProgress
     */
    override fun onStopped() {
        super.onStopped()
        // The scope is cancelled before stopping the delegate, so relay collection stops even if
        // the delegate keeps emitting.
        scope.cancel("Worker has called onStopped()")
        delegate?.onStopped()
    } // onStopped

    /**
     * Begins work for the proxy worker.
     *
     * This sets up a way for this proxy worker's delegate to in turn communicate its own progress.
     * It then forwards the call to this proxy worker's delegate.
     *
     * @return ListenableFuture<Result> representing the status of work
    @see delegate
    @see relayProgress
    @see onStopped
     */
    override fun startWork(): ListenableFuture<Result> {
        // Progress relay is wired before the delegate starts, so its first timestamps are not
        // missed.
        if (delegate is TimestampProvider) {
            relayProgress(delegate)
        }

        return delegate?.startWork() ?: throw IllegalArgumentException(
                "Worker $delegateWorkerId with associated class $delegateClassName was not found in " +
                        "in WorkerFactoryRegistry"
        )
    } // startWork

} // class NowProxyWorker
