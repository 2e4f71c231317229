package com.zennetec.amb

/**
 * Interface for logging messages.
 */
interface Logger {
    fun info(message: String)
    /**
     * throwable may be left out when there is no exception to report.
     */
    fun error(message: String, throwable: Throwable? = null)
    fun debug(message: String)
}
