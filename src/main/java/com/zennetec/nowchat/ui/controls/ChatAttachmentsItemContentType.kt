/*
 * Maps an index to the contentType of items[index]; an index outside the list throws.
 */
package com.zennetec.nowchat.ui.controls

internal class ChatAttachmentsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
