package com.zennetec.nowchat.ui.controls.inline.outputCard

import javax.inject.Inject

/**
 * [SkillCardNDSOutputCard] is the output card for the "SkillCardNDS" template.
 *
 * Its description is always collapsed.
 */
class SkillCardNDSOutputCard @Inject constructor(
) : QACardNDSOutputCard() {
    /**
     * Always true, so this template never shows its description expanded.
     */
    override fun collapseDescription(): Boolean = true

    companion object {
        /**
         * Template name this output card is registered for.
         */
        const val TEMPLATE_NAME = "SkillCardNDS"
    }
}
