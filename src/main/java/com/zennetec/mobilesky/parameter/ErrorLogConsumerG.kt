/*
 * Logs every throwable it receives at error level through Timber, with no message.
 */
package com.zennetec.mobilesky.parameter

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogConsumerG : Consumer<Throwable>
{
	override fun accept(e: Throwable)
	{
		Timber.e(e)
	}
}
