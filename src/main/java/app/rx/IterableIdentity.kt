package app.rx

import ox.h

/**
 * Stateless, so one shared instance serves every element type.
 */
internal object IterableIdentity : h<Iterable<Any>, Iterable<Any>> {

    override fun apply(iterable: Iterable<Any>): Iterable<Any> {
        return iterable
    }
}
