/*
 * Maps an index to the key computed from items[index]; indices outside the list throw.
 */
package com.zennetec.nowchat.ui.controls

internal class ChatAttachmentsItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(items[index])
}
