/*
 * Declares how to toggle, query or clear a message's expanded state.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

interface ContentExpandedCallback {
    fun toggleExpanded(messageId: String?)

    fun isExpanded(messageId: String?): Boolean

    fun reset(messageId: String?)
}
