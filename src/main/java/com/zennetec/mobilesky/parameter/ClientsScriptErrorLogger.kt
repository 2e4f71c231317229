package com.zennetec.mobilesky.parameter

import l70.a_2
import ox.f_2

/**
 * Logs a failed clients script run with a fixed message.
 */
internal object ClientsScriptErrorLogger : f_2<Throwable>
{
	override fun accept(it: Throwable)
	{
		a_2.a.f(it, "Error running clients script")
	}
}
