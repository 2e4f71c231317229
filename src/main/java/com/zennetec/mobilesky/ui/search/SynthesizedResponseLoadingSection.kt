package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.search.SearchListItem.SearchListItemType

/**
 * Placeholder section shown while the synthesized answer loads; it has no payload.
 */
internal data class SynthesizedResponseLoadingSection(
    override val type: SearchListItemType,
) : SearchListItem()
