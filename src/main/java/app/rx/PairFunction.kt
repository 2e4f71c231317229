/*
 * BiFunction that combines two values into a Kotlin Pair in the given order, for the zipWith
 * extension.
 */
package app.rx

import io.reactivex.rxjava3.functions.BiFunction

internal object PairFunction : BiFunction<Any, Any, Pair<Any, Any>> {

    override fun apply(one: Any, two: Any): Pair<Any, Any> {
        return Pair(one, two)
    }
}
