/*
 * Lets Rx chains pass any error to RxErrorLogger, for example through doOnError.
 */
package com.zennetec.sdk

import io.reactivex.rxjava3.functions.Consumer
import logging.RxErrorLogger

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = RxErrorLogger.log(throwable)
}
