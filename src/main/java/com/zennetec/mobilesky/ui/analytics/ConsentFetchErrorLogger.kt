package com.zennetec.mobilesky.ui.analytics

import logging.Logger
import ox.f_2

/**
 * Logs failed consent-requirement fetches with a fixed message; the error is not rethrown.
 */
internal object ConsentFetchErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        logConsentFetchError(throwable)
    }

    private fun logConsentFetchError(throwable: Throwable) = Logger.logErrorWithMessage(
        throwable, "Unable to fetch consent requirements"
    )
}
