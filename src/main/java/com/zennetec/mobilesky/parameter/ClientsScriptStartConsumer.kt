package com.zennetec.mobilesky.parameter

import timber.log.Timber
import mx.b
import ox.f_2

internal object ClientsScriptStartConsumer : f_2<b>
{
	override fun accept(it: b)
	{
		Timber.d("Running clients script")
	}
}
