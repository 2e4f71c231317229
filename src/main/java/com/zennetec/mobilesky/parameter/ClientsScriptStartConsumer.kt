/*
 * Writes one debug log line when a subscription starts; the disposable it is given is not used.
 */
package com.zennetec.mobilesky.parameter

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal object ClientsScriptStartConsumer : Consumer<Disposable>
{
	override fun accept(it: Disposable)
	{
		Timber.d("Running clients script")
	}
}
