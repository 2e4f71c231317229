/*
 * Pushes the current environment's language code to serviceNow, or null if the environment is not
 * found; skipped entirely when no environment id exists.
 */
package com.zennetec.mobilesky.ui.debug

suspend fun SettingsDebugFragment.applyStoredLanguage() {
  val environmentId = serviceNow.currentEnvironmentId()

  if (environmentId != null) {
    // load the environment language code
    val environment = environmentRepository.findEnvironment(environmentId)
    val languageCode = environment?.languageCode()
    serviceNow.updateLanguageCode(languageCode)
  }
}
