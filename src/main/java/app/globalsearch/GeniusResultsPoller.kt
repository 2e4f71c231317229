package app.globalsearch

import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.sdk.rest.bodies.PollData
import logging.Logging
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Manages concurrent polling of Genius result groups from a queue of poll descriptors.
 *
 * Each poll uses a retry count derived from the ratio of its timeout to its poll interval ([PollData.pollTimeout] /
 * [PollData.pollingInterval]). A new [ExecutorService] with [MAX_CONCURRENT_POLLS] threads is created per
 * [startPolling] call.
 * RxJava subscriptions are tracked in [disposables] so they can be cancelled when polling stops.
 *
 * @param searchRepository used to invoke the polling API for each poll id
 */
class GeniusResultsPoller @Inject constructor(
    private val searchRepository: GlobalSearchRepository
) {

    private var subscriber: GeniusResultsSubscriber? = null
    private var pollDataQueue: Queue<PollData>? = null
    private var executor: ExecutorService? = null
    /**
     * Counts polls still running; completion fires when it reaches zero. It is changed from pool
     * threads without synchronization.
     */
    private var pendingCount = 0

    val disposables = CompositeDisposable()

    /** Computes the retry count as `pollTimeout / pollingInterval`, returning 0 if either value is zero. */
    private fun computeRetryCount(pollData: PollData?): Int {
        val interval = pollData?.pollingInterval ?: 0L
        val timeout = pollData?.pollTimeout ?: 0L
        if (interval == 0L || timeout == 0L) return 0
        // Integer division truncates: a 5000 ms timeout with a 2000 ms interval gives 2 retries.
        return (timeout / interval).toInt()
    }

    fun createExecutor(): ExecutorService = Executors.newFixedThreadPool(MAX_CONCURRENT_POLLS)

    /**
     * Starts polling for Genius results.
     *
     * Sets the completion counter to the number of entries with a positive retry count and creates a fresh thread pool. For each [PollData] entry in
     * the queue with a positive retry count, a [PollingTask] is submitted to the executor. The
     * [GeniusResultsSubscriber.onPollingComplete] callback fires once the counter drops to zero.
     *
     * @param geniusResultsPollDataQueueParam queue of poll descriptors from the search response
     * @param geniusResultPollingSubscriber   callback for receiving search result data
     */
    fun startPolling(geniusResultsPollDataQueueParam: Queue<PollData>, geniusResultPollingSubscriber: GeniusResultsSubscriber) {
        Logging.sink.info("start genius results polling")
        pollDataQueue = geniusResultsPollDataQueueParam
        subscriber = geniusResultPollingSubscriber
        executor = createExecutor()

        // Set to the number of entries with a positive retry count; entries skipped for a zero
        // retry count are not counted.
        pendingCount = geniusResultsPollDataQueueParam.count { computeRetryCount(it) > 0 }
        // With no entry to poll, completion fires at once.
        if (pendingCount == 0) subscriber?.onPollingComplete()

        // The size is read once before polling, so the loop drains exactly the entries present at
        // start.
        repeat(geniusResultsPollDataQueueParam.size) {
            val pollData = geniusResultsPollDataQueueParam.poll()
            val pollInterval = pollData?.pollingInterval ?: 0L
            val retryCount = computeRetryCount(pollData)

            if (retryCount > 0) {
                val task = PollingTask(
                    searchRepository = searchRepository,
                    pollData = pollData,
                    retryCount = retryCount,
                    pollingInterval = pollInterval
                )
                // Skips submission once stopPolling has shut the pool down.
                if (executor?.isShutdown == false) {
                    executor?.execute(task)
                }
            }
        }
    }

    /** Shuts down the thread pool, clears disposables, and clears the poll data queue. */
    fun stopPolling() {
        Logging.sink.info("stop genius results polling")

        // shutdownNow interrupts running tasks; tasks already queued are dropped.
        if (executor?.isTerminated == false) {
            executor?.shutdownNow()
        }

        // Disposing the subscriptions stops callbacks from polls already in flight.
        disposables.clear()
        pollDataQueue?.clear()
    }

    /**
     * Executed on the shared [ExecutorService]. Calls the Genius polling API for a single poll id and tracks the
     * subscription in [disposables]. Results with groups are forwarded to the [GeniusResultsSubscriber].
     */
    inner class PollingTask(
        private val searchRepository: GlobalSearchRepository,
        private val pollData: PollData?,
        private val retryCount: Int,
        private val pollingInterval: Long
    ) : Runnable {

        override fun run() {
            // An entry without a poll id is dropped and counted as finished.
            val pollId = pollData?.pollId ?: run { onPollFinished(); return }
            val disposable = searchRepository.pollGeniusResults(pollId, retryCount, pollingInterval)
                .subscribeOn(Schedulers.single())
                .doFinally { onPollFinished() }
                .doOnError { Logging.sink.error("geniusResults onError ${it.message}") }
                .subscribe({ geniusResultsTemplateModel ->
                    val groups = geniusResultsTemplateModel.groups
                    // Responses with null or empty groups are logged and not forwarded.
                    if (groups.isNullOrEmpty()) {
                        Logging.sink.info("geniusResults received but no groups found")
                    } else {
                        subscriber?.onResultsReceived(geniusResultsTemplateModel)
                    }
                }, { Logging.sink.exception(it) })
            disposables.add(disposable)
        }

        private fun onPollFinished() {
            pendingCount--
            if (pendingCount == 0) {
                subscriber?.onPollingComplete()
            }
        }
    }

    companion object {
        /** Number of threads in the pool created by [createExecutor]. */
        private const val MAX_CONCURRENT_POLLS = 2
    }
}
