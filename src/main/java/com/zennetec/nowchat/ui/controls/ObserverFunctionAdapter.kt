package com.zennetec.nowchat.ui.controls

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer] that forwards each changed value to it. For example: `liveData.observe(lifecycleOwner,
 * Observer { codeThatCallsMyCallback(it) })`
 *
 * @param function - The function to be called for the observer
 */
internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Equality goes by the wrapped function so that removeObserver with a new adapter around the
     * same lambda still finds the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept in step with equals: equal delegates give equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
