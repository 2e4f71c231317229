package com.zennetec.mobilesky.parameter

import l70.a_2
import ox.f_2

/**
 * Passes every throwable straight to the shared error logger.
 */
internal object ErrorLogConsumerG : f_2<Throwable>
{
	override fun accept(e: Throwable)
	{
		a_2.a.e(e)
	}
}
