/*
 * Forwards every Rx error it receives to RxErrorLogger.log, acting as a Consumer.
 */
package com.zennetec.mobilesky.ui.debug

import logging.RxErrorLogger
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) = RxErrorLogger.log(error)
}
