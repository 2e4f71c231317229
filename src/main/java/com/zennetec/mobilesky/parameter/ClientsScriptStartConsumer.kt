package com.zennetec.mobilesky.parameter

import l70.a_2
import mx.b
import ox.f_2

internal object ClientsScriptStartConsumer : f_2<b>
{
	override fun accept(it: b)
	{
		a_2.a.a("Running clients script")
	}
}
