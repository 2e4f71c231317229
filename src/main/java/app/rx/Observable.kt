/*
 * Observable helpers: flatMapIterable emits the elements of each emitted Iterable through
 * IterableIdentity, and toObservable emits an Iterable's items in order; the cast holds because
 * the mapping is identity.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<out Iterable<T>>.flatMapIterable(): Observable<T> {
    return this.flatMapIterable(IterableIdentity) as Observable<T>
}

fun <T : Any> Iterable<T>.toObservable(): Observable<T> {
    return Observable.fromIterable(this)
}
