package com.zennetec.mobilesky.parameter

import timber.log.Timber
import ox.f_2

/**
 * Passes every throwable straight to the shared error logger.
 */
internal object ErrorLogConsumerI : f_2<Throwable>
{
	override fun accept(e: Throwable)
	{
		Timber.e(e)
	}
}
