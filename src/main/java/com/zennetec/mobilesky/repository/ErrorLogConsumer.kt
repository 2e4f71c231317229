/*
 * Forwards each throwable an Rx chain reports to RxErrorLogger for logging.
 */
package com.zennetec.mobilesky.repository

import io.reactivex.functions.Consumer
import logging.RxErrorLogger

object ErrorLogConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable?) {
    RxErrorLogger.logError(t)
  }
}
