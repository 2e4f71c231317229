package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.network.ThemingManager
import javax.inject.Inject

/**
 * [GAIQACardNDSOutputCard] is the output card for the "GAIQACardNDS" template (a generated answer
 * with its citations), drawn like [QACardNDSOutputCard] in the chat's theme.
 */
class GAIQACardNDSOutputCard @Inject constructor(
    private val themingManager: ThemingManager
) : QACardNDSOutputCard() {

    companion object {
        /**
         * Template name this output card is registered for.
         */
        const val TEMPLATE_NAME = "GAIQACardNDS"
    }
}
