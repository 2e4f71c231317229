/*
 * Logs errors from the consent requirements fetch through Logger with a fixed message; after the
 * error, that subscription has ended.
 */
package com.zennetec.mobilesky.ui.analytics

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object ConsentFetchErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logConsentFetchError(throwable)
    }

    private fun logConsentFetchError(throwable: Throwable) = Logger.logErrorWithMessage(
        throwable, "Unable to fetch consent requirements"
    )
}
