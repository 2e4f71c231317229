/*
 * Calls onTimeout on every registered listener once the whole process has stayed in the background
 * for the configured delay, and calls onForeground on them at the next start that follows such a
 * timeout. Process stop events start a daemon timer and start events cancel it. The timer task
 * runs on its own thread, so the timer reference, the pending flag and both listener loops are
 * guarded by this object's monitor.
 */
package com.zennetec.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zennetec.lifecycle.TimedListener
import com.zennetec.lifecycle.TimedListenerRegistry
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Notifies the registered listeners once the app has stayed in the background for
 * [timeoutSeconds] seconds, and again when the app comes back to the foreground afterwards.
 */
class TimedBackgroundLifecycleObserver : TimedListenerRegistry {

    private val listeners = ConcurrentHashMap<TimedListener, Unit>()
    /**
     * Delay in seconds. The task is scheduled for 1000 times this value in milliseconds, so 5
     * gives 5000 ms.
     */
    private var timeoutSeconds = 5L
    private var timer: Timer? = null
    /**
     * Set only after timeouts were delivered, so a return to the foreground before the delay ends
     * produces no onForeground call.
     */
    private var notifyPending = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        Timber.d("App foregrounded")

        synchronized(this) {
            timer?.cancel()
            timer = null

            if (notifyPending) {
                notifyPending = false
                for ((listener, _) in listeners) {
                    listener.onForeground()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        Timber.d("App backgrounded, starting background timer")
        synchronized(this) {
            timer = Timer(true).apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        synchronized(this@TimedBackgroundLifecycleObserver) {
                            // Stale tasks exit here. A task whose timer was cleared by onStart, or
                            // replaced by a later stop, finds a different reference and returns
                            // without notifying anyone.
                            if (timer !== this@apply) return
                            Timber.d("%d sections elapsed; triggering listeners", timeoutSeconds)
                            notifyPending = true
                            for ((listener, _) in listeners) {
                                listener.onTimeout()
                            }
                        }
                    }
                }, 1000 * timeoutSeconds)
            }
        }
    }

    override fun removeListener(listener: TimedListener) = listeners.remove(listener, Unit)

    override fun clearListeners() = listeners.clear()

    override fun addListener(listener: TimedListener): Boolean {
        listeners[listener] = Unit
        return true
    }

    companion object
}
