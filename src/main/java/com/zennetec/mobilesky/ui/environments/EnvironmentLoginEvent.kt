package com.zennetec.mobilesky.ui.environments

import android.app.Activity
import android.content.Intent
import com.zennetec.sdk.auth.BravoTecReason

sealed class EnvironmentLoginEvent {

    /**
     * bravoTecReason is null when no reason for switching instances is given.
     */
    data class Init(val activity: Activity, val bravoTecReason: BravoTecReason?) : EnvironmentLoginEvent()

    /**
     * Carries the activity result from a browser login so it can be processed after the browser
     * returns.
     */
    data class MamLoggedInThroughBrowser(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent
    ) : EnvironmentLoginEvent()
}
