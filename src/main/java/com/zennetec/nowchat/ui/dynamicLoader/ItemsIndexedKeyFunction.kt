/*
 * Builds a list key for an index by passing the index and the item at it to the given key
 * function.
 */
package com.zennetec.nowchat.ui.dynamicLoader

import com.zennetec.nowchat.network.ProgressMessage

private class ItemsIndexedKeyFunction(
    private val key: Function2<Int, ProgressMessage, Any>,
    private val items: List<ProgressMessage>,
) : Function1<Int, Any> {
    /**
     * An index outside items throws before the key function runs.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
