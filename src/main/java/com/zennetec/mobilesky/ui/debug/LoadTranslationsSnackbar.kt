/*
 * Loads mock translations for a language code from the fragment's resources and reports success or
 * failure in a long Snackbar on the fragment's root view.
 */
package com.zennetec.mobilesky.ui.debug

import com.google.android.material.snackbar.Snackbar

suspend fun SettingsDebugFragment.loadTranslationsSnackbar(languageCode: String) {

  val isSuccess = mockCustomTranslationsManager.loadMockTranslations(languageCode, resources)
  val message = if (!isSuccess) {
    "Failed to load translations for language code '$languageCode'"
  } else {
    "Successfully loaded translations for language code '$languageCode'"
  }
  // Show whether the translations could be loaded
  Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
}
