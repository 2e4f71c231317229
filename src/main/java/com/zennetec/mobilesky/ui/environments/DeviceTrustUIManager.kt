/*
 * Wraps device registration storage for the environment screens: it stores an environment url,
 * stores device-trust pre-auth data behind an Rx Completable, and decides from that data whether
 * registration is needed.
 */
package com.zennetec.mobilesky.ui.environments

import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import app.auth.device.DeviceRegistrationManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import io.reactivex.rxjava3.core.Completable

class DeviceTrustUIManager @Inject constructor(
    private val deviceRegistrationManager: DeviceRegistrationManager
) {
    fun deleteAdaptiveAuthCachedData(environmentUrl: String) {
        // The scope is created per call and not kept, so the write runs in the background and this
        // method returns before it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            deviceRegistrationManager.saveEnvironmentUrl(environmentUrl)
        }
    }

    fun saveAdaptiveAuthPreAuthParameters(deviceTrust: DeviceTrustPreAuth?): Completable {
        return kotlinx.coroutines.rx3.rxCompletable {
            deviceRegistrationManager.saveDeviceTrustPreAuth(deviceTrust)
        }
    }

    /** Device registration is asked for only when device trust is on and this device is not registered yet. */
    fun isAdaptiveAuthRequired(deviceTrust: DeviceTrustPreAuth?): Boolean {
        return deviceTrust?.enabled == true && deviceTrust.registrationRequired == true
    }
}
