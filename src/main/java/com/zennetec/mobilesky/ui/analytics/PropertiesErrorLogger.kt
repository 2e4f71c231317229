/*
 * Logs errors from the analytics properties subscription through Logger; property updates stop
 * arriving after that.
 */
package com.zennetec.mobilesky.ui.analytics

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object PropertiesErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logPropertiesError(throwable)
    }

    private fun logPropertiesError(throwable: Throwable) = Logger.logError(throwable)
}
