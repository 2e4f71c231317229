package com.zennetec.mobilesky.settings.presentation

import com.zennetec.sdk.rest.models.theme.Variant

/**
 * Contract for the “Settings → Theme” feature that groups all MVI building blocks:
 *
 * - **Intent**: user’s “why” (e.g., *I selected this theme variant*).
 * - **State**: single source of truth for rendering the screen.
 * - **SideEffect**: one-off UI signals (e.g., *show an error*).
 */
sealed class SettingsThemeContract {

    /**
     * Intents are sent to the ViewModel through onAction.
     */
    sealed class Intent : SettingsThemeContract() {

        /**
         * Initialization intent to seed the ViewModel with theme variants.
         */
        data class Init(val variants: List<Variant>) : Intent()

        /**
         * Groups intents that act on a single variant, apart from Init.
         */
        sealed class VariantIntent : Intent() {

            /**
             * @param variant: The theme variant
             */
            data class VariantSelected(val variant: Variant) : VariantIntent()
        }
    }

    /**
     * Each State fully describes what the fragment renders; Idle and Ready both hide the loader.
     */
    sealed class State : SettingsThemeContract() {

        /** Idle state; no loader is shown. */
        object Idle : State()

        /** Loading state used while theme changes are applied. */
        object Loading : State()

        /** Ready state which has the theme variants. */
        data class Ready(val variants: List<Variant>) : State()
    }

    /**
     * Side effects are rendered once per emission and are not part of State, so they are not
     * redrawn from state.
     */
    sealed class SideEffect : SettingsThemeContract() {

        /**
         * Signals that an operation failed and the UI should show an error snackbar.
         */
        object ShowError : SideEffect()
    }
}
