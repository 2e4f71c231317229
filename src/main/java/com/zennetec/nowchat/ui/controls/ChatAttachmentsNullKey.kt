/*
 * Returns null for every input, so it fits the contentType slot and gives all items one shared
 * type.
 */
package com.zennetec.nowchat.ui.controls

internal object ChatAttachmentsNullKey : (Any?) -> Any? {

    override fun invoke(input: Any?) = null
}
