/*
 * Zips two Singles into a Single of Pair through PairFunction; the cast holds because PairFunction
 * keeps this value first.
 */
package app.rx

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single

@Suppress("UNCHECKED_CAST")
fun <T : Any, U : Any> Single<T>.zipWith(
        other: SingleSource<U>
): Single<Pair<T, U>> {
    return this.zipWith(other, PairFunction) as Single<Pair<T, U>>
}
