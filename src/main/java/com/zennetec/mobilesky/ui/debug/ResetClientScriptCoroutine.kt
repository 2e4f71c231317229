/*
 * Calls start on the fragment's clientScriptLogger; nothing else happens.
 */
package com.zennetec.mobilesky.ui.debug

suspend fun SettingsDebugFragment.resetClientScriptCoroutine() {
  clientScriptLogger.start()
}
