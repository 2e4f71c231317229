package com.zennetec.mobilesky.parameter

// Maps a list index to what the wrapped lambda returns for the item at that index
class PageItemLambda(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the items list.
     */
    override fun invoke(it: Int): Any? {
        return items[it].let(transform)
    }
}
