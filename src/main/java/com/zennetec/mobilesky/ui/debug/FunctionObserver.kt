/*
 * Wraps a one-argument lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer that is also a FunctionAdapter matches, not only this class, when its
            // delegate equals ours.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
