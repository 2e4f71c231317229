package com.zennetec.mobilesky.ui.debug

import logging.RxErrorLogger
import ox.f_2

object ErrorLogger : f_2<Throwable> {
    /**
     * Every error passed to this consumer is forwarded to RxErrorLogger.log, so none are dropped.
     */
    override fun accept(error: Throwable) = RxErrorLogger.log(error)
}
