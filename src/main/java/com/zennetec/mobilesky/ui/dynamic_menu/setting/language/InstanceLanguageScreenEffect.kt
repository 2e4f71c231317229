/*
 * Copies the observed language-list state into a writable state holder, but skips the
 * LoadingLanguageList phase. Reads and writes go through InstanceLanguageFragment's companion
 * helpers.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun InstanceLanguageScreenEffect(
  state: State<SettingsLanguageMessage.LanguageListUiState>,
  state2: MutableState<SettingsLanguageMessage.LanguageListUiState>,
) {
  // While loading, nothing is written, so the holder keeps showing its previous non-loading state.
  if (InstanceLanguageFragment.Companion.currentStateOf(state) !is SettingsLanguageMessage.LanguageListUiState.LoadingLanguageList) {
    InstanceLanguageFragment.Companion.updateState(
      state2,
      InstanceLanguageFragment.Companion.currentStateOf(
        state
      )
    )
  }
}
