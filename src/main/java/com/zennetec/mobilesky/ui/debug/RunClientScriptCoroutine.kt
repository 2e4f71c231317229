/*
 * Calls forceStop on the fragment's clientScriptLogger and nothing else.
 */
package com.zennetec.mobilesky.ui.debug

suspend fun SettingsDebugFragment.runClientScriptCoroutine() {
  clientScriptLogger.forceStop()
}
