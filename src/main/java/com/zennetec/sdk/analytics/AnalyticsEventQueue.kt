/*
 * Stages analytics events in memory during launch, then either sends them all through
 * SNAnalyticsFacade or discards them when a flush runs. enqueueEvent stores each event while the
 * queue is enabled and flushes on its own once enough time has passed since the first staged
 * event; callers can also flush directly. Any flush that runs while the queue is enabled turns it
 * off, and nothing here turns it back on, so later events are dropped rather than staged.
 */
package com.zennetec.sdk.analytics

import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlin.time.TimeSource
import timber.log.Timber

class AnalyticsEventQueue @Inject constructor(
    private val wrapper: SNAnalyticsFacade,
    private val propertiesRepo: AppseePropertiesRepository
) {
    private val eventQueue: ConcurrentLinkedQueue<AnalyticsStagingItem> = ConcurrentLinkedQueue<AnalyticsStagingItem>()
    @Volatile
    private var queueEnabled: Boolean = true
    /**
     * Set by the first accepted event and never reset, so every later event measures its elapsed
     * time from that event.
     */
    private var firstEventTime: TimeSource.Monotonic.ValueTimeMark? = null

    @Synchronized
    fun enqueueEvent(eventName: String, eventProperties: Map<String, Any?>) {
        Timber.tag(AnalyticsEventQueue::class.java.simpleName).d(
            "Current time elapsed from first event ${firstEventTime?.elapsedNow()?.inWholeMilliseconds}" +
                "\n                    Is Analytics Enabled: ${propertiesRepo.isAnalyticsEnabled()}" +
                "\n                    Is Queue enabled: $queueEnabled"
        )
        if (queueEnabled) {
            eventQueue.add(AnalyticsStagingItem(eventName, eventProperties))
            // inWholeSeconds truncates, so an event 1.9 s after the first does not flush and one
            // at 2.0 s does; the event just added is sent in that flush.
            firstEventTime?.let { timeMark ->
                if (timeMark.elapsedNow().inWholeSeconds > 1) flushEventQueue(propertiesRepo.isAnalyticsEnabled())
            } ?: run { firstEventTime = TimeSource.Monotonic.markNow() }
        }
    }

    fun isQueueEnabled(): Boolean = queueEnabled

    fun flush(isAnalyticsEnabled: Boolean) {
        flushEventQueue(isAnalyticsEnabled)
    }

    @Synchronized
    private fun flushEventQueue(isAnalyticsEnabled: Boolean) {
        Timber.tag(AnalyticsEventQueue::class.java.simpleName).d("Analytics enabled: $isAnalyticsEnabled with queue size: ${eventQueue.size}")
        if (queueEnabled) {
            // With analytics off, the staged events are thrown away unsent, but the queue is still
            // disabled.
            if (!isAnalyticsEnabled) {
                eventQueue.clear()
                queueEnabled = false
                Timber.tag(AnalyticsEventQueue::class.java.simpleName).d("Analytics not enabled. Clearing queue")
                return
            }
            while (!eventQueue.isEmpty()) {
                val item = eventQueue.poll()
                item?.run {
                    wrapper.trackEventWithProperties(this.eventName, this.properties)
                }
                Timber.tag(AnalyticsEventQueue::class.java.simpleName).d("Analytics Enabled. Sending queued event. Remaining events: ${eventQueue.size}")
            }
            queueEnabled = false
        }
    }
}
