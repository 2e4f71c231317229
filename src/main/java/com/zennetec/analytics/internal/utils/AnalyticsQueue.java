/*
 * Buffers log records in memory and hands them to the current session's store in numbered batches.
 * logMessage filters each message and appends it under the lock on the pending queue. flushEvents
 * passes that queue, the user id and the current batch index to the store, which returns a size.
 * Once that size reaches the configured maximum file size, the batch index advances. The methods
 * that touch the queue hold its lock. resetState and resetAll both zero the counters, but
 * resetState leaves the queue enabled and untouched, while resetAll disables it and clears it.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.store.SessionDataStore;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

public final class AnalyticsQueue {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static AnalyticsQueue instance;
    private volatile boolean enabled = false;
    /**
     * Index of the batch currently being filled, starting at 1; it only grows inside flushEvents.
     */
    private volatile long batchIndex = 1;
    /**
     * Size the store last reported for the open batch; zero means nothing has been written at the
     * current index yet.
     */
    private volatile long currentBatchSize = 0;

    private volatile long eventCount = 0;
    private final Queue<LogRecord> pending =
            new LinkedList<>();

    private AnalyticsQueue() {
        resetState();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the constructor calls
     * resetState, so a new instance starts enabled.
     */
    public static synchronized AnalyticsQueue getInstance() {
        if (instance == null) {
            instance = new AnalyticsQueue();
        }
        return instance;
    }

    private void clearQueue() {
        synchronized (pending) {
            pending.clear();
        }
    }

    /**
     * Disables and flushes under one lock, so no logMessage call can slip in between; afterwards
     * logMessage drops messages until resetState runs.
     */
    public void pauseAndFlush() throws IOException {
        synchronized (pending) {
            enabled = false;
            flushEvents();
        }
    }

    /**
     * Does nothing if the queue is empty or no session context exists; in that case the records
     * stay queued and the batch counters are unchanged.
     */
    public void flushEvents() throws IOException {
        synchronized (pending) {
            if (!pending.isEmpty()) {
                LifecycleSession currInstanceContext = SNAnalytics.getCurrInstanceContext();
                if (currInstanceContext == null) {
                    return;
                }

                currentBatchSize = currInstanceContext.getStore().flushQueue(pending,
                        NetworkConfig.getInstance().getUserId(), batchIndex);

                // Example: with a maximum of 1000 bytes and a returned size of 1200, batchIndex
                // goes from 1 to 2 and currentBatchSize resets to 0.
                if (currentBatchSize >= NetworkConfig.getInstance().getMaxFileSizeBytes()) {
                    batchIndex++;
                    currentBatchSize = 0;
                }
            }
        }
    }

    public long getEventCount() {
        return eventCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void incrementEventCount() {
        eventCount++;
    }

    /**
     * Unlike resetAll, this enables the queue and keeps any pending records.
     */
    public void resetState() {
        enabled = true;
        eventCount = 0;
        batchIndex = 1l;
        currentBatchSize = 0l;
    }

    /**
     * Reports the last batch that holds data. With batchIndex 2 and size 0 it returns 1, the batch
     * that just filled up; with size 500 it returns 2. A fresh state returns 0.
     */
    public long getCurrentBatch() {
        return currentBatchSize == 0 ? batchIndex - 1 : batchIndex;
    }

    public void resetAll() {
        synchronized (pending) {
            enabled = false;
            batchIndex = 1;
            eventCount = 0;
            currentBatchSize = 0l;
            // clearQueue takes the same lock again, which Java monitors allow.
            clearQueue();
        }
    }

    /**
     * Checks are applied in order. A message is dropped with a log entry if the queue is disabled,
     * if the batch count exceeds the maximum file count, or if the store is not running and the
     * queue is over its maximum size. An empty message is also dropped. Otherwise the message is
     * truncated to the maximum length and enqueued. The message must be non-null, because length()
     * is called on it.
     */
    public void logMessage(String message, SNAnalyticsLogLevel logLevel) {
        synchronized (pending) {
            if (isEnabled()) {
                // Example: with a maximum file count of 3, getCurrentBatch returning 4 drops the
                // message.
                if (getCurrentBatch() > NetworkConfig.getInstance().getMaxFileCount()) {
                    Logger.log(
                            1,
                            FileUtils.decode(""),
                            message);
                } else {
                    // The queue size limit only applies while the store is not running.
                    if (!SessionDataStore.getInstance().isRunning() && pending.size() > NetworkConfig.getInstance().getMaxQueueSize()) {
                        Logger.log(
                                1,
                                MetricRegistry.decode(""),
                                message);
                    } else {
                        if (message.length() == 0) {
                            Logger.log(
                                    2,
                                    FileUtils.decode(""));
                        } else {
                            long elapsedMillis = SessionDataStore.getInstance().getSessionDuration();
                            long elapsedNanos = 0;
                            // The nanosecond timestamp is only taken when the session duration is
                            // negative; otherwise it stays 0.
                            if (elapsedMillis < 0) {
                                elapsedNanos = Clock.now();
                            }

                            // Example: with a limit of 100 and a 150-character message, the first
                            // 100 characters are kept and the truncation is logged.
                            if (message.length() > NetworkConfig.getInstance().getMaxStringLength()) {
                                message = message.substring(0, NetworkConfig.getInstance().getMaxStringLength());
                                Logger.log(
                                        2,
                                        MetricRegistry.decode(""),
                                        message);
                            }
                            LogRecord logRecord =
                                    new LogRecord(message, logLevel, elapsedMillis, elapsedNanos);
                            pending.add(logRecord);
                        }
                    }
                }
            } else {
                Logger.log(
                        1,
                        MetricRegistry.decode(""));
            }
        }
    }
}
