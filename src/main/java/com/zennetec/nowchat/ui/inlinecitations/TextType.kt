/*
 * Names the two text formats, HTML and Markdown, as an enum.
 */
package com.zennetec.nowchat.ui.inlinecitations

enum class TextType {
    HTML,
    MARKDOWN,
}
