/*
 * Shows a three-second snackbar, suspends for the same three seconds so it can be seen, then wipes
 * data and logs out.
 */
package com.zennetec.mobilesky.ui.debug

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay

internal suspend fun SettingsDebugFragment.nukeFromOrbit() {
    val snackbar = Snackbar
            .make(binding.root, "Nuking it from orbit", 3000)
    snackbar.show()

    delay(3000L)
    dataWipeHandler.wipeDataAndLogout()
}
