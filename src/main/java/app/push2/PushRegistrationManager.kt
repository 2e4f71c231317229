/*
 * Registers and deregisters the device's push token with the push service, turning suspend calls
 * on the injected dispatcher into Rx Completables. Deregistration first resolves the Firebase
 * token from the given Single. It then calls the service with the push app name and, unless a
 * shared session is used, the current access token. The whole deregistration chain is wrapped in
 * start/stop performance tracing named after the push app name.
 */
package app.push2

import app.push.PushService
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.auth.AuthenticationManager
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.CoroutineDispatcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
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
        firebaseTokenProviderSingle: Single<String>,
        useSharedSession: Boolean,
    ): Completable {
        val authAccessToken = if (!useSharedSession) {
            // Without a shared session, a missing token ends deregistration at once, so neither
            // tracing nor the service call happens.
            authenticationManager.authAccessToken ?: return Completable.complete()
        } else {
            null
        }

        return deregisterInstallation(
            firebaseTokenProviderSingle.flatMapCompletable { registrationToken ->
                rxCompletable(coroutineDispatcher) {
                    nowPushService.deregisterPushToken(
                        firebaseToken = registrationToken,
                        pushAppName = pushAppName,
                        authToken = authAccessToken,
                    )
                }
            }
        )
    }

    fun registerDevice(firebaseToken: String): Completable {
        return rxCompletable(coroutineDispatcher) {
            nowPushService.registerPushToken(firebaseToken, pushAppName)
        }
    }

    private fun deregisterInstallation(deregisterCompletable: Completable): Completable {
        // For a push app name of "news", the trace name is push/news/removeInstallation.
        val performanceTracingName = String.format("push/%s/removeInstallation", pushAppName)

        return deregisterCompletable
            .doOnSubscribe {
                performanceTracker?.trackStart(performanceTracingName, emptyMap())
            }
            .doFinally {
                // doFinally runs after completion, error or disposal, so each subscription's
                // trackStart is paired with a trackStop.
                performanceTracker?.trackStop(performanceTracingName)
            }
    }

}
