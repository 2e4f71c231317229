/*
 * Holds the text fields and flags of one knowledge-graph sheet as an immutable value; image,
 * citationEnabled and nassStyling override members of Sheet.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

data class KnowledgeGraphSheet(
    val header: String?,
    val label: String?,
    override val image: String?,
    val alt: String?,
    val description: String?,
    val url: String?,
    override val citationEnabled: Boolean,
    override val nassStyling: Boolean,
    val buttonLabel: String?,
    val buttonConversational: Boolean,
    val table: String?,
) : Sheet()
