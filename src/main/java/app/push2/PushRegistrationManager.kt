package app.push2

import app.push.PushService
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.auth.AuthenticationManager
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.CoroutineDispatcher
import lx.b
import lx.x
import javax.inject.Inject

/**
 * Handles push service registration and deregistration.
 */
class PushRegistrationManager @Inject constructor(
    private val performanceTracker: AnalyticsTracker?,
    private val nowPushService: PushService,
    private val authenticationManager: AuthenticationManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val pushAppName: String,
) {

    /**
     * Deregisters the device from the push service.
     * Completes immediately when no shared session is used and no access token is available.
     */
    fun deregisterDevice(
        firebaseTokenProviderSingle: x<String>,
        useSharedSession: Boolean,
    ): b {
        // With a shared session no token is passed; otherwise a missing token ends the call early
        // as already done.
        val authAccessToken = if (!useSharedSession) {
            authenticationManager.authAccessToken ?: return b.o()
        } else {
            null
        }

        // The token lookup and the deregistration both run inside the timed span set up below.
        return deregisterInstallation(
            firebaseTokenProviderSingle.y { registrationToken ->
                rxCompletable(coroutineDispatcher) {
                    nowPushService.deregisterPushToken(
                        registrationToken = registrationToken,
                        pushAppName = pushAppName,
                        authAccessToken = authAccessToken,
                    )
                }
            }
        )
    }

    fun registerDevice(firebaseToken: String): b {
        return rxCompletable(coroutineDispatcher) {
            nowPushService.registerPushToken(firebaseToken, pushAppName)
        }
    }

    private fun deregisterInstallation(deregisterCompletable: b): b {
        // With pushAppName "app", the trace name is "push/app/removeInstallation".
        val performanceTracingName = String.format("push/%s/removeInstallation", pushAppName)

        return deregisterCompletable
            .B {
                performanceTracker?.trackStart(performanceTracingName, emptyMap())
            }
            .x {
                performanceTracker?.trackStop(performanceTracingName)
            }
    }

}
