/*
 * Wraps a one-argument function as a lifecycle Observer. Equality and hash come from the wrapped
 * function, so two wrappers around the same function match.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver2(
    private val function: kotlin.jvm.functions.Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate is equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
