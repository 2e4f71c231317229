package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.res.Resources
import javax.inject.Inject

/**
 * Draws a card of a template no card is registered for (and the "DefaultOutputCard" entry) with
 * the common card shape, from whatever of its data fits it.
 */
class FallbackOutputCard @Inject constructor(
    private val resources: Resources
) : DefaultOutputCard() {

    companion object {
        /**
         * Key of this card in the card map.
         */
        const val TEMPLATE_NAME = "DefaultOutputCard"
    }
}
