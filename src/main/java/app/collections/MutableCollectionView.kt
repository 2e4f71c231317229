/*
 * Internal covariant Collection subtype that adds no members; MutableSetView extends it.
 */
package app.collections

internal interface MutableCollectionView<out E>: Collection<E>
