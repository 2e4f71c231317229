package talronor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.analytics.TraceAttribute2 as TraceAttribute
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.TimingTracker

/**
 * This class handles the addition and removal of network traces that will be shown in the
 * debugdrawer.
 *
 */
class DebugTraceRepository @javax.inject.Inject constructor(
    private var restClientProvider: javax.inject.Provider<RestClient?>,
    private var shouldCollectDebugDrawerTraceProvider: javax.inject.Provider<Boolean>
) : TimingTracker {

    private val traces: ArrayList<DebugTrace> = ArrayList()
    // this is live debugTraces implemented by MutableLiveData
    private val liveTraces = MutableLiveData<List<DebugTrace>>()

    /**
     * Tries to resolve the traceName into a better display but using key attributes of some of the
     * more important performance traces(OpenAppletTrace & LoadWebViewTrace)
     *
     * @param traceName String raw trace name
     * @param traceAttribute Map<String, String> of attributes
     */
    private fun resolveTraceName(
        traceName: String,
        traceAttribute: Map<String, String>
    ): String {
        // TODO: Replace with a DI component?

        val openAppletTrace = PerformanceTrace.OpenAppletTrace
        // Only OpenAppletTrace and LoadWebViewTrace get a richer name; other traces show their raw
        // name.
        if (traceName == openAppletTrace.traceName) {
            val nameAttribute = TraceAttribute.Name
            return formatAttribute(
                openAppletTrace,
                nameAttribute,
                traceAttribute[nameAttribute.attributeName]
            )
        }

        val loadWebViewTrace = PerformanceTrace.LoadWebViewTrace
        if (traceName == loadWebViewTrace.traceName) {
            val titleAttribute = TraceAttribute.Title
            return formatAttribute(
                loadWebViewTrace,
                titleAttribute,
                traceAttribute[titleAttribute.attributeName]
            )
        }

        return traceName
    }

    /**
     * Produces "traceName: attributeName=value"; a missing attribute shows as the text null.
     */
    private fun formatAttribute(
        performanceTrace: PerformanceTrace,
        traceAttribute: TraceAttribute,
        traceAttributeValue: String?
    ): String {
        return performanceTrace.traceName + ": " +
            traceAttribute.attributeName + "=" + traceAttributeValue
    }

    override fun recordDuration(
        path: String,
        duration: Long
    ) {
        // When collection is off, durations are dropped rather than buffered.
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }
        // Every in-progress trace receives the same transaction, so overlapping traces each count
        // it.
        val inProgressTraces = traces.filter { it.getState() == TraceState.IN_PROGRESS }
        inProgressTraces.forEach {
            it.recordTransaction(path, duration)
        }
        // The same mutable list is posted each time, so observers see later changes to it without
        // a new post.
        liveTraces.postValue(traces)
    }

    override fun recordTransactionDuration(
        path: String,
        transactionId: String,
        duration: Long
    ) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }
        val inProgressTraces = traces.filter { it.getState() == TraceState.IN_PROGRESS }
        inProgressTraces.forEach {
            it.recordTransactionWithId(path, duration, transactionId)
        }
        liveTraces.postValue(traces)
    }

    /**
     * Disposes and clears all the traces.
     */
    fun clearTraces() {
        // Disposing first cancels any pending transaction lookups before the traces are dropped.
        traces.forEach { it.dispose() }
        traces.clear()
        liveTraces.postValue(traces)
    }

    /*
     * Collects the completed traces.
     * */
    fun completedTraces(): List<DebugTrace> {
        return traces.filter { it.getState() == TraceState.COMPLETE }.toList()
    }

    /**
     * Ids are list positions assigned at start, so lookup by index holds only until clearTraces()
     * empties the list.
     */
    fun getTrace(debugTraceId: Int): DebugTrace? =
        traces.getOrNull(debugTraceId)

    fun getTraces() = traces

    fun getLiveTraces(): LiveData<List<DebugTrace>> = liveTraces

    /**
     * The first element is the oldest added trace, since new traces are appended.
     */
    fun getLatestTrace(): DebugTrace? =
        traces.lastOrNull()

    fun getLatestTraceLiveData(): LiveData<DebugTrace?> =
        getLiveTraces().map {
            it.lastOrNull()
        }

    /**
     * This function is called by performance trackers to start collecting the traces.
     *
     */
    fun startTrace(traceName: String, attributes: Map<String, String>) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }
        val displayName = resolveTraceName(traceName, attributes)
        // The id is the current list size, so ids run 0, 1, 2 in start order and match list
        // indices.
        val debugTrace = DebugTrace(
            traces.size,
            traceName,
            attributes,
            displayName,
            restClientProvider.get()
        )
        debugTrace.start()
        traces.add(debugTrace)
        liveTraces.postValue(traces)
    }

    /**
     * This function is called by performance trackers to stop the recording of traces.
     *
     */
    fun stopTrace(traceName: String) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }
        // Stops every in-progress trace with this name, so two overlapping starts with one name
        // both end on one stop.
        val matchingTraces = traces.filter {
            it.getTraceName() == traceName &&
                it.getState() == TraceState.IN_PROGRESS
        }
        // Observers are notified only when something actually stopped.
        if (!matchingTraces.isNullOrEmpty()) {
            matchingTraces.forEach {
                it.stop()
            }
            liveTraces.postValue(traces)
        }
    }
}
