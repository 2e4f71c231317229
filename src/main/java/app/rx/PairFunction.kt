package app.rx

import ox.c

/**
 * Stateless, so one object serves all type pairs; first value stays first.
 */
internal object PairFunction : c<Any, Any, Pair<Any, Any>> {

    override fun apply(one: Any, two: Any): Pair<Any, Any> {
        return Pair(one, two)
    }
}
