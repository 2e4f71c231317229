package app.rx

import lx.b

/**
 * Wraps the receiver in InvokeCallable so b.F can take it as a Callable.
 */
fun (() -> Any).toCompletable(): b {
    return b.F(InvokeCallable(this))
}
