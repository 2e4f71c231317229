/*
 * Logs errors from the fragment's consent stream through Logger without a message; after the
 * error, that subscription has ended.
 */
package com.zennetec.mobilesky.ui.analytics

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object ConsentRequirementsErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logConsentRequirementsError(throwable)
    }

    private fun logConsentRequirementsError(throwable: Throwable) = Logger.logError(throwable)
}
