/*
 * Measures wall-clock milliseconds between start and stop for each label, in a map shared by all
 * callers. Starting a label again overwrites its time. stop removes the entry, so each start pairs
 * with at most one stop.
 */
package com.zennetec.mobilesky.utils

import timber.log.Timber

class Timer2 {

    companion object {

        private var timers = mutableMapOf<String, Long>()

        @JvmStatic
        fun start(label: String) {
            Timber.v("Timer '$label' started")
            timers[label] = System.currentTimeMillis()
        }

        @JvmStatic
        fun stop(label: String): Long? {
            val finished = System.currentTimeMillis()
            val start = timers.remove(label)
            // A stop without a prior start, or a second stop, logs and returns null.
            if (start == null) {
                Timber.v("Timer '$label' never started; ending at $finished")
                return null
            }

            // Uses the system clock, so clock changes during timing shift the delta.
            val delta = finished - start
            Timber.v("Timer '$label' delta: ${delta}ms")
            return delta
        }
    }

}
