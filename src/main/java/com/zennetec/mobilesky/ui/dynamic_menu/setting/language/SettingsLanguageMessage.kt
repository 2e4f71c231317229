/*
 * Sets out the language screen's message types: user actions, one-time effects that show error
 * snackbars, and list UI states. Actions and effects extend SettingsLanguageMessage. The UI states
 * are nested inside it but form their own sealed hierarchy. Each state carries the current
 * instance language, so the screen can show it while loading, on error and on success.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import com.zennetec.sdk.rest.models.language.InstanceLanguageModel

/**
 * Messages (actions, user interface states and effects) for the language settings screen.
 */
sealed class SettingsLanguageMessage {
    sealed class Action : SettingsLanguageMessage() {
        sealed class LanguageAction : Action() {
            /**
             * Carries the full model the user picked, not just an id.
             */
            data class LanguageSelected(val selectedLanguage: InstanceLanguageModel) :
                LanguageAction()
        }
    }

    sealed class SettingsLanguageEffect : SettingsLanguageMessage() {
        /**
         * Effects are objects with no data, meant to trigger a single snackbar.
         */
        data object ShowListFailErrorSnackBar : SettingsLanguageEffect()
        data object ShowLanguageSelectionFailErrorSnackBar : SettingsLanguageEffect()
    }

    sealed class LanguageListUiState {
        data class LoadingLanguageList(val currentInstanceLanguage: InstanceLanguageModel) :
            LanguageListUiState()

        data class LanguageListError(val currentInstanceLanguage: InstanceLanguageModel) :
            LanguageListUiState()

        data class LanguageListSuccess(
            val items: List<InstanceLanguageModel>,
            val currentInstanceLanguage: InstanceLanguageModel,
            val isCurrentlyLoadingLanguageSelection: Boolean
        ) : LanguageListUiState()
    }
}
