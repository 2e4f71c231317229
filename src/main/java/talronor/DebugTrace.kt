/*
 * Holds one named trace that collects network transaction timings between start and stop, and
 * publishes copies of them through LiveData. The state moves only forward: start works only from
 * NOT_STARTED and stop only from IN_PROGRESS, and details are kept only while IN_PROGRESS.
 * fetchTransactionInformation asks the RestClient for information about the recorded transaction
 * ids, attaches each result to the detail with the matching id, and publishes again. dispose
 * cancels any subscriptions that requests started.
 */
package talronor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.RestClient
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * DebugTrace is a statemachine that keeps collecting network traces until it is stopped.
 * Properties are private and exposed via getters to query the information.
 *
 */
class DebugTrace(
    private val id: Int,
    private val traceName: String,
    private val additionalAttributes: Map<String, String>,
    private val displayName: String,
    private val restClient: RestClient?
) {
    /**
     * Epoch milliseconds; both stay null until start and stop have run.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    private var networkPending = false
    /**
     * The recording path can add to this list while publishDetails or a response handler walks it.
     * A CopyOnWriteArrayList lets those walks read a snapshot instead of throwing.
     */
    private var transactionDetails = CopyOnWriteArrayList<TransactionDetail>()
    private val liveDetails = MutableLiveData<List<TransactionDetail>>()
    /**
     * Callers get a read-only view so that only this class can post values.
     */
    private val liveDetailsView: LiveData<List<TransactionDetail>> = liveDetails
    private var state: TraceState = TraceState.NOT_STARTED
    /**
     * Holds the request subscriptions so that dispose can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Safely records new transaction detail in the current trace.
     */
    private fun addTransactionDetail(transactionDetail: TransactionDetail) {
        // Details that arrive before start or after stop are dropped without notice.
        if (state != TraceState.IN_PROGRESS) {
            return
        }
        transactionDetails.add(transactionDetail)
        publishDetails()
    }

    /**
     * Records a transaction duration together with its transaction id.
     */
    fun recordTransactionWithId(
        path: String,
        duration: Long,
        transactionId: String
    ) {
        addTransactionDetail(
            TransactionDetail(
                path,
                duration,
                false,
                transactionId
            )
        )
    }

    /**
     * Records a detail without a transaction id, passing true where recordTransactionWithId passes
     * false.
     */
    fun recordTransaction(
        path: String,
        duration: Long
    ) {
        addTransactionDetail(
            TransactionDetail(
                path,
                duration,
                true
            )
        )
    }

    fun dispose() {
        disposables.dispose()
    }

    fun getTransactionCount(): Int = transactionDetails.size

    fun getDisplayName(): String = displayName

    /**
     * Null until the trace is stopped. For example, a start at 1000 ms and a stop at 1450 ms gives
     * 450.
     */
    fun getDuration(): Long? {
        if (startTime == null || endTime == null) {
            return null
        }
        return endTime as Long - (startTime as Long)
    }

    fun getId(): Int = id

    fun getTraceName(): String = traceName

    fun getState(): TraceState = state

    /**
     * Returns LiveData object
     */
    fun getLiveDetails(): LiveData<List<TransactionDetail>> = liveDetailsView

    private fun publishDetails() {
        // Observers receive copies of each detail rather than the live list entries. postValue
        // hands the value to the main thread, and if several posts arrive before it runs, only the
        // last one is delivered.
        val collection = transactionDetails.map { it.copy() }
        liveDetails.postValue(collection)
    }

    /**
     * Kicks off the network request to query the details using ids attached to transactiondetails.
     */
    fun fetchTransactionInformation() {
        val transactionDetails = transactionDetails
        if (transactionDetails.isEmpty()) {
            return
        }
        // Returns when every detail already has information, so nothing is left to fetch.
        if (transactionDetails.none { it.transactionInformation == null }) {
            return
        }

        // Returns if a request is flagged as pending or no RestClient was supplied.
        if (networkPending || this.restClient == null) {
            return
        }

        // Details recorded without an id add nothing to the request.
        val transactionIds = transactionDetails
            .mapNotNull { it.transactionId }

        // Trigger Rest API
        val transactionInformationCompletable = this.restClient
            .getTransactionInformation(transactionIds)
            .subscribeOn(Schedulers.io())
            .doFinally {
                networkPending = false
            }
            .subscribe(
                { transactionInformationList ->
                    transactionInformationList.forEach {
                        // Each returned item is matched to the first detail with the same
                        // transactionId. Items with no match are ignored.
                        val transactionDetailList = this.transactionDetails
                        val detail = transactionDetailList.firstOrNull { detail
                            -> detail.transactionId == it.transactionId }
                        detail?.transactionInformation = it
                    }
                    // Publishes once after all matches are applied, so observers see the filled-in
                    // information.
                    publishDetails()
                },
                TransactionErrorLogger(Timber.Forest)
            )

        disposables.add(transactionInformationCompletable)
    }

    /**
     * Sets start time and status.
     *
     */
    fun start() {
        // A repeated start leaves startTime as it was.
        if (state != TraceState.NOT_STARTED) {
            return
        }
        state = TraceState.IN_PROGRESS
        startTime = Date().time
    }

    /**
     * Sets end time and status.
     *
     */
    fun stop() {
        // Stop has no effect unless the trace is running, so a COMPLETE trace keeps its first
        // endTime.
        if (state != TraceState.IN_PROGRESS) {
            return
        }
        state = TraceState.COMPLETE
        endTime = Date().time
    }

    /**
     * Logs errors of the transaction information request.
     */
    private class TransactionErrorLogger(private val logger: Timber.Forest) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logger.e(t)
        }
    }
}
