package com.zennetec.nowchat.ui.controls.inline.outputCard

import javax.inject.Inject

/**
 * [QACardNDSOutputCard] is the output card for the "QACardNDS" template: a question as the header,
 * the answer as the description, with the common button and citations.
 */
open class QACardNDSOutputCard @Inject constructor() : DefaultOutputCard() {

    companion object {
        /**
         * Template name this output card is registered for.
         */
        const val TEMPLATE_NAME = "QACardNDS"
    }
}
