package com.zennetec.mobilesky.parameter

import com.google.gson.JsonElement
import lx.b
import lx.f_2
import ox.h

internal class JsonResponseMapper constructor(
	private val onResponse: Function1<JsonElement, Unit>
) : h<JsonElement, f_2>
{
	override fun apply(jsonElementResponse: JsonElement): f_2
	{
		// The callback runs first, so it has fired before the returned result is subscribed.
		onResponse.invoke(jsonElementResponse)
		return b.o()
	}
}
