package app.clock

import javax.inject.Provider

/**
 * Provides the current time in epoch milliseconds.
 */
interface TimeSource : Provider<Long>
