/*
 * Closed set of link targets: a plain URL, or a citation identified by its annotation text.
 */
package com.zennetec.nowchat.utilities.compose

sealed class Link {
    companion object {
        const val INLINE_CITATION_CITATION = "INLINE_CITATION_CITATION"
    }

    data class Url(val url: String) : Link()

    data class Citation(val annotationText: String) : Link()
}
