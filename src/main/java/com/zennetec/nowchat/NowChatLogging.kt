package com.zennetec.nowchat

import com.zennetec.amb.Logger

/**
 * This is interface with six logging levels used to log information.
 *
 * Extends [Logger].
 */
interface NowChatLogging : Logger {
    /**
     * Logs information about an error.
     */
    override fun error(message: String, throwable: Throwable?)

    /**
     * Logs critical information.
     */
    fun fatal(message: String)

    /**
     * Logs the messages about some behavior used for debugging.
     */
    override fun debug(message: String)

    /**
     * Logs worthy messages about understanding which part of the program is currently executing.
     */
    override fun info(message: String)

    /**
     * Logs warning messages about known issues, reported, catch blocks, and rare events.
     */
    fun warn(message: String)

    /**
     * Logs verbose messages about all the things that does not fit the above types of messages.
     */
    fun verbose(message: String)
}
