/*
 * Binds one language model to the view model so that a list row can take a no-argument callback.
 * Each call dispatches a new action carrying that same model.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import com.zennetec.sdk.rest.models.language.InstanceLanguageModel

/**
 * Dispatches a LanguageSelected action for the given language.
 */
class LanguageClickHandler(
  private val viewModel: InstanceLanguageViewModel,
  private val model: InstanceLanguageModel
) : () -> Unit {
  override fun invoke() {
    viewModel.dispatch(
      SettingsLanguageMessage.Action.LanguageAction.LanguageSelected(
        model
      )
    )
  }
}
