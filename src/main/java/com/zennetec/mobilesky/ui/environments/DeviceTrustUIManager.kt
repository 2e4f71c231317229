package com.zennetec.mobilesky.ui.environments

import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import app.auth.device.DeviceRegistrationManager
import oy.a_2
import z10.c1_2
import z10.g_2
import z10.n0_2

class DeviceTrustUIManager @a_2 constructor(
    private val deviceRegistrationManager: DeviceRegistrationManager
) {
    /**
     * Runs asynchronously in a new scope, so the url is saved after this method returns.
     */
    fun deleteAdaptiveAuthCachedData(environmentUrl: String) {
        g_2.d(n0_2.a(c1_2.b())) {
            deviceRegistrationManager.saveEnvironmentUrl(environmentUrl)
        }
    }

    /**
     * Returns a lazy completable: nothing is saved until it is subscribed, and a null deviceTrust
     * is passed through unchanged.
     */
    fun saveAdaptiveAuthPreAuthParameters(deviceTrust: DeviceTrustPreAuth?): lx.b {
        return g20.l.c {
            deviceRegistrationManager.saveDeviceTrustPreAuth(deviceTrust)
        }
    }

    fun isAdaptiveAuthRequired(deviceTrust: DeviceTrustPreAuth?): Boolean {
        return DeviceRegistrationManager.isAdaptiveAuthRequired(deviceTrust)
    }
}
