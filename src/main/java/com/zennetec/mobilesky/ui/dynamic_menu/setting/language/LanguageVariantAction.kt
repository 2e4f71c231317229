/*
 * Models a single user action on the settings screen, which is choosing a LanguageVariant.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import app.language2.LanguageVariant

sealed class LanguageVariantAction {
    sealed class Action : LanguageVariantAction() {
        sealed class VariantAction : Action() {
            data class VariantSelected(val variant: LanguageVariant) : VariantAction()
        }
    }
}
