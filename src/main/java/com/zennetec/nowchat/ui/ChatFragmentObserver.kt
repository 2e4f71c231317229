package com.zennetec.nowchat.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer adapter that forwards every observed value to [function].
 *
 * Two adapters are equal when they wrap the same function.
 */
internal class ChatFragmentObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    // Equality only holds against another Observer that is also a FunctionAdapter, so LiveData can
    // match this adapter when removing an observer.
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  /**
   * Hash follows the wrapped function so it stays consistent with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
