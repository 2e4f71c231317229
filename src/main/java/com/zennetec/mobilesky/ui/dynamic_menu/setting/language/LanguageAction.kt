package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import app.language2.LanguageVariant

/**
 * Actions of the app language picker, sent from the screen to its view model.
 */
sealed class LanguageAction {
    sealed class Action : LanguageAction() {
        sealed class VariantAction : Action() {
            /** The user picked [variant] as the app language. */
            data class VariantSelected(val variant: LanguageVariant) : VariantAction()
        }
    }
}
