/*
 * Internal interface joining MutableCollectionView and Set, adding no members of its own.
 */
package app.collections

internal interface MutableSetView<E>: MutableCollectionView<E>, Set<E>
