package com.zennetec.nowchat.ui.viewmodeltransformers

/**
 * Ties one inline citation of a synthesized text ([citationNumber], as the text names it) to the
 * place its source takes in the list of sources shown ([displayOrder]).
 */
data class InlineCitationMapping(
    val citationNumber: Int,
    val displayOrder: Int
)
