package com.zennetec.mobilesky.parameter

import ox.f_2
import logging.RxErrorLogger

/**
 * Reports every throwable through RxErrorLogger.
 */
internal object ErrorReportConsumer : f_2<Throwable>
{
	override fun accept(e: Throwable)
	{
		RxErrorLogger.logError(e)
	}
}
