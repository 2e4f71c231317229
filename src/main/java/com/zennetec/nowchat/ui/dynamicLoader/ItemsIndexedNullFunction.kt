/*
 * Maps an index to a result that is null whether or not the item is null.
 */
package com.zennetec.nowchat.ui.dynamicLoader

import com.zennetec.nowchat.network.ProgressMessage

private class ItemsIndexedNullFunction(
    private val items: List<ProgressMessage>,
) : Function1<Int, Any?> {
    /**
     * The item is still looked up, so an index outside items throws.
     */
    override fun invoke(index: Int) = null.takeIf {  items[index] == null }
}
