package com.zennetec.nowchat.ui.inlinecitations

/**
 * Values name text formats; nothing here selects between them.
 */
internal enum class TextType {
    HTML,
    MARKDOWN,
}
