package com.zennetec.mobilesky.parameter

import l70.a_2

/**
 * Forwards each throwable to the receiver's b method.
 */
internal class ThrowableHandlerReference constructor(
	private val receiver: a_2.a_3
) : Function1<Throwable, Unit>
{
	override operator fun invoke(p1: Throwable)
	{
		receiver.b(p1)
	}
}
