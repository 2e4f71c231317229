package app.clock

import javax.inject.Inject

/**
 * [SystemTimeSource] is an implementation of the [TimeSource] interface
 * that provides the current time using the system clock.
 */
class SystemTimeSource @Inject constructor() : TimeSource {
    /**
     * Wall-clock time, so values can jump if the system clock is changed.
     */
    override fun get(): Long = System.currentTimeMillis()
}
