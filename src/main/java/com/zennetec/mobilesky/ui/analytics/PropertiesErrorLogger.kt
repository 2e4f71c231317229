package com.zennetec.mobilesky.ui.analytics

import logging.Logger
import ox.f_2

/**
 * Logs errors from the properties update stream without a message.
 */
internal object PropertiesErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        logPropertiesError(throwable)
    }

    private fun logPropertiesError(throwable: Throwable) = Logger.logError(throwable)
}
