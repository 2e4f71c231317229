/*
 * Passes every throwable it receives to RxErrorLogger.logError and does nothing else.
 */
package com.zennetec.mobilesky.parameter

import io.reactivex.rxjava3.functions.Consumer
import logging.RxErrorLogger

internal object ErrorReportConsumer : Consumer<Throwable>
{
	override fun accept(e: Throwable)
	{
		RxErrorLogger.logError(e)
	}
}
