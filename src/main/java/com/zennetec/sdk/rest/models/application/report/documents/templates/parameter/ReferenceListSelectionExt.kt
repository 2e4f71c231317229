package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * A reference input value as a list of selections: a multi-select value (a list) keeps its
 * selection entries, a single selection becomes a one-entry list; any other value gives null.
 */
fun Any?.asReferenceListSelectionList(): List<ReferenceListSelection>? = when (this) {
    is ReferenceListSelection -> listOf(this)
    is List<*> -> filterIsInstance<ReferenceListSelection>()
    else -> null
}

/** A selection without a value selects nothing. */
fun ReferenceListSelection?.isNullOrEmpty(): Boolean = this == null || value.isNullOrEmpty()

/** The selection that clears a single-select reference input. */
fun emptyReferenceListSelection(): ReferenceListSelection = ReferenceListSelection()
