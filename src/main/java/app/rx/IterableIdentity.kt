/*
 * Identity mapper for flatMapIterable that returns each emitted Iterable unchanged, so its
 * elements get flattened.
 */
package app.rx

import io.reactivex.rxjava3.functions.Function

internal object IterableIdentity : Function<Iterable<Any>, Iterable<Any>> {

    override fun apply(iterable: Iterable<Any>): Iterable<Any> {
        return iterable
    }
}
