package com.zennetec.nowchat.ui.chatsources

import app.search.results.CardCitation

/** One row of the sources sheet: its [label], an optional icon, and the citation it opens. */
data class SourceItem(
    val label: String?,
    val iconUrl: String?,
    val citation: CardCitation,
)
