package com.zennetec.mobilesky.parameter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that calls a function when there's changes to observe.
 *
 * @property function Function called when an event is observed.  Type must match LiveData type.
 */
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * The wrapped function.
     */
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Checks the function for equality.
     *
     * @param other Other object to compare.
     * @return True if the objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Any observer that exposes a FunctionAdapter delegate counts as equal when it wraps the
        // same function, and this is what lets LiveData find it for removal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Returns the hash code of the function.
     *
     * @return Hash code.
     */
    override fun hashCode(): Int {
        // This matches equals, which compares only the wrapped function.
        return function.hashCode()
    }

    /**
     * Called when an event is observed.
     *
     * @param value LiveData event.
     */
    override fun onChanged(value: Any?) {
        // The value is passed unchecked, so the function must accept the LiveData's element type.
        function(value)
    }
}
