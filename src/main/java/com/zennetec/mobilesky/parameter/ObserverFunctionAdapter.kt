/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash code follow the wrapped
 * function.
 */
package com.zennetec.mobilesky.parameter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter
{
	override fun getFunctionDelegate(): Function<*> =
		function

	override fun equals(other: Any?): Boolean
	{
		// Two adapters around the same function compare equal, so they count as the same observer.
		if (other is Observer<*> && other is FunctionAdapter)
			return getFunctionDelegate() == other.getFunctionDelegate()
		return false
	}

	override fun hashCode(): Int = getFunctionDelegate().hashCode()

	override fun onChanged(value: Any?)
	{
		function(value)
	}
}
