package com.zennetec.mobilesky.parameter

import timber.log.Timber

/**
 * Forwards each throwable to the receiver's b method.
 */
internal class ThrowableHandlerReference constructor(
	private val receiver: Timber.Forest
) : Function1<Throwable, Unit>
{
	override operator fun invoke(p1: Throwable)
	{
		receiver.d(p1)
	}
}
