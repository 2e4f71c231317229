/*
 * Turns a JSON response into a Completable source: the response is handed to a callback, then an
 * already completed Completable is returned.
 */
package com.zennetec.mobilesky.parameter

import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class JsonResponseMapper constructor(
	private val onResponse: Function1<JsonElement, Unit>
) : Function<JsonElement, CompletableSource>
{
	override fun apply(jsonElementResponse: JsonElement): CompletableSource
	{
		// The callback runs synchronously inside apply, so if it throws, apply throws instead of
		// returning the completed source.
		onResponse.invoke(jsonElementResponse)
		return Completable.complete()
	}
}
