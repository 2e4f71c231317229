package com.zennetec.mobilesky.parameter

import timber.log.Timber

/**
 * Forwards each throwable to the receiver's d method.
 */
internal class ThrowableHandlerReference constructor(
	private val receiver: Timber.Forest
) : Function1<Throwable, Unit>
{
	override operator fun invoke(throwable: Throwable)
	{
		receiver.d(throwable)
	}
}
