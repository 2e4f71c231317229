package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.fragment.app.Fragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Opens the bottom sheets of the output cards over the chat's [fragment]: the card's sources
 * ([CitationsBottomSheetFragment]), handed over as JSON in the sheet's arguments.
 */
class BottomSheetLauncher @Inject constructor(
    private val moshi: Moshi,
    private val fragment: Fragment
) {

    /** Shows [citations] in the sources sheet; nothing happens for an empty list. */
    fun launchCitations(citations: List<DefaultCard.Citation>?) {
        if (citations.isNullOrEmpty() || !fragment.isAdded) return
        val json = moshi.adapter<List<DefaultCard.Citation>>(
            Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java)
        ).toJson(citations)
        CitationsBottomSheetFragment.newInstance(json)
            .show(fragment.childFragmentManager, CitationsBottomSheetFragment.TAG)
    }
}
