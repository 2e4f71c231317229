/*
 * Adapts a plain Kotlin function to a LiveData Observer, passing each emitted value to it, with
 * equality and hash code taken from the wrapped function.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Function wrapper for LiveData observer
 */
internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function
    
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when it wraps the same
        // function, so separate wrappers of one function match.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
