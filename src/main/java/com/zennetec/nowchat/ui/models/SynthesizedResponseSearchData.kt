/*
 * SearchData holder that defaults to no results, an empty utterance and no synthesized search
 * term, exposed as StateFlows.
 */
package com.zennetec.nowchat.ui.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SynthesizedResponseSearchData(
    override val hasSearchResultsStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    override val utterance: StateFlow<String> = MutableStateFlow(""),
    override val synthesizedSearchTerm: String? = null
) : SearchData
