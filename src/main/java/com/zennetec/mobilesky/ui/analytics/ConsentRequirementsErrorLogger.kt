package com.zennetec.mobilesky.ui.analytics

import logging.Logger
import ox.f_2

/**
 * Logs errors from the consent-requirements update stream without a message.
 */
internal object ConsentRequirementsErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        logConsentRequirementsError(throwable)
    }

    private fun logConsentRequirementsError(throwable: Throwable) = Logger.logError(throwable)
}
