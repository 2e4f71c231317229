/*
 * Contract for objects that hand out an ArgumentsAccessor through getDisposable.
 */
package app.disposable

import app.fragment.ArgumentsAccessor

interface DisposableProvider {
  fun getDisposable(): ArgumentsAccessor
}
