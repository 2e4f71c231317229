/*
 * Logs any throwable it receives at error level, tagged with a fixed clients-script message.
 */
package com.zennetec.mobilesky.parameter

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object ClientsScriptErrorLogger : Consumer<Throwable>
{
	override fun accept(it: Throwable)
	{
		Timber.e(it, "Error running clients script")
	}
}
