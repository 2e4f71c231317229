package app.rx

import lx.b0
import lx.x

/**
 * The cast holds because PairFunction keeps both values and their order.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, U : Any> x<T>.zipWith(
        other: b0<U>
): x<Pair<T, U>> {
    return this.b0(other, PairFunction) as x<Pair<T, U>>
}
