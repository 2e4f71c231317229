package com.zennetec.mobilesky.parameter

import com.zennetec.mobilesky.repository.ClientsScriptExecutionEvent
import io.reactivex.rxjava3.functions.Predicate
import app.resources2.OfflineModeManager

// Lets events through only while the device is not offline.
internal class NegatedStatePredicate constructor(
	private val offlineModeManager: OfflineModeManager
) : Predicate<ClientsScriptExecutionEvent>
{
	/**
	 * The predicate ignores the event itself and only consults the offline flag at test time.
	 */
	override fun test(event: ClientsScriptExecutionEvent): Boolean = !offlineModeManager.isOffline()
}
