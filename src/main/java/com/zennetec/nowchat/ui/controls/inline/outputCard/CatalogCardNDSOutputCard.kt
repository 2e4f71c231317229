package com.zennetec.nowchat.ui.controls.inline.outputCard

import javax.inject.Inject

/**
 * [CatalogCardNDSOutputCard] is the output card for the "CatalogCardNDS" template (a catalog item:
 * header, description, picture and order button).
 */
class CatalogCardNDSOutputCard @Inject constructor() : DefaultOutputCard() {

    companion object {
        /**
         * Template name this output card is registered for.
         */
        const val TEMPLATE_NAME = "CatalogCardNDS"
    }
}
