package app.rx

import lx.r

/**
 * The cast holds because IterableIdentity returns each iterable unchanged, so elements stay T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> r<out Iterable<T>>.flatMapIterable(): r<T> {
    return this.I(IterableIdentity) as r<T>
}

fun <T : Any> Iterable<T>.toObservable(): r<T> {
    return r.M(this)
}
