/*
 * Kinds of citation icon; each maps to one drawable resource.
 */
package com.zennetec.nowchat.ui.inlinecitations

internal enum class CitationIconType {
    CONVERSATIONAL,
    KNOWLEDGE_GRAPH,
    KNOWLEDGE_BASE,
    VIEW_ORG_CHART,
    VIEW_PROFILE,
}
