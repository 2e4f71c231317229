/*
 * Turns a Kotlin function into a Completable that invokes it on subscription and ignores its
 * result.
 */
package app.rx

import io.reactivex.rxjava3.core.Completable

fun (() -> Any).toCompletable(): Completable {
    return Completable.fromCallable(InvokeCallable(this))
}
