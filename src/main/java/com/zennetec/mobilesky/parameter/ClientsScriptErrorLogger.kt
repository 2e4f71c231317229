package com.zennetec.mobilesky.parameter

import timber.log.Timber
import ox.f_2

/**
 * Logs a failed clients script run with a fixed message.
 */
internal object ClientsScriptErrorLogger : f_2<Throwable>
{
	override fun accept(it: Throwable)
	{
		Timber.e(it, "Error running clients script")
	}
}
