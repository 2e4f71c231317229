/*
 * Prepares login into a chosen environment. createLoginIntent stores the environment in
 * preferences, reports a trace, switches the REST client to the environment, applies pre-auth
 * custom properties, starts a background save of device-trust data and returns the SSO login
 * intent. The pre-auth response decides both the device-trust flags and whether the app is kept
 * alive during auth. saveEnvironment stores the same settings without switching the client or
 * building an intent.
 */
package com.zennetec.mobilesky.ui.environments

import android.app.Activity
import android.content.Intent
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.SSOLoginActivity
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.properties.CustomPropertiesRepo
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.resources2.OfflineModeManager
import talronor.PerformanceTraceReporter
import reporting.ErrorReporter
import app.analytics.PerformanceTrace2
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class EnvironmentLoginLauncher @javax.inject.Inject constructor(
    private val deviceTrustUIManager: DeviceTrustUIManager,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val preferences: AppPreferences,
    private val customPropertiesRepoProvider: javax.inject.Provider<CustomPropertiesRepo?>,
    private val serviceNow: RestClient,
    private val offlineModeTracker: OfflineModeManager,
    private val demoEnvironmentHelper: DemoEnvironmentHelper
) {

    private val compositeDisposable = CompositeDisposable()

    fun createLoginIntent(
        activity: Activity,
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse
    ): Intent {
        val apiVersion = ApiVersion.fromMinVersion(environmentModel.minVersion)
        val forceLocalLogin = environmentModel.isForceLocalLogin
        val ssoId = environmentModel.forceSsoId
        val isMobileHop = environmentModel.isMobileHop
        val isReadWriteMode = environmentModel.isReadWriteMode
        val hopTaskNumber = environmentModel.hopTaskNumber

        // Mobile hop environments drop device trust, so a null pre-auth is saved for them and the
        // intent gets false both for registration required and for device trust enabled.
        val deviceTrustPreAuth = if (isMobileHopEnvironment(environmentModel)) null else
            preAuthResponse.deviceTrust
        val preventAppKillOnAuth = shouldKeepAppAlive(preAuthResponse)

        // Preferences get the url, name, mode flags, api version and keep-alive flag before the
        // client is switched below.
        saveEnvironmentSettings(environmentModel)
        reportPerformanceTrace()

        preferences.apiVersion = apiVersion
        preferences.isPreventAppKillOnAuth = preventAppKillOnAuth

        // Demo logging is on only when name and url both equal the configured demo environment.
        val shouldLogDemo: Boolean = demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)
        ErrorReporter.log("Calling changeEnvironment from EnvironmentsActivity.proceedWithLogin")
        serviceNow.changeEnvironment(
            environmentModel.url,
            environmentModel.name,
            apiVersion,
            offlineModeTracker.isOffline,
            shouldLogDemo,
            preferences.isDataMetadataSeparationModeEnabled(environmentModel.name),
            environmentModel.emailSysId,
            isMobileHop,
            isReadWriteMode,
            hopTaskNumber
        )

        applyCustomProperties(preAuthResponse)

        // The pre-auth save runs on the scheduler from jy.a_2.b(), so this method returns the
        // intent without waiting for it; failures are only logged. The disposable is kept in
        // compositeDisposable while the save is in flight.
        deviceTrustUIManager.saveAdaptiveAuthPreAuthParameters(deviceTrustPreAuth)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { logAdaptiveAuthTimeout() },
                    LoggingErrorConsumer,
                    compositeDisposable
                )

        // Registration is flagged only when deviceTrustPreAuth is enabled and requires
        // registration; SSOReturnActivity is handed in as a class argument.
        return SSOLoginActivity.createForceLoginIntent(
            activity,
            forceLocalLogin,
            ssoId,
            deviceTrustUIManager.isAdaptiveAuthRequired(deviceTrustPreAuth),
            deviceTrustPreAuth?.enabled == true,
            isMobileHop,
            isReadWriteMode,
            preventAppKillOnAuth,
            SSOReturnActivity::class.java
        )
    }

    private fun saveEnvironmentSettings(environmentModel: EnvironmentModel) {
        preferences.environmentUrl = environmentModel.url
        preferences.environmentName = environmentModel.name
        preferences.setMobileHop(environmentModel.isMobileHop)
        preferences.setReadWriteMode(environmentModel.isReadWriteMode)
    }

    private fun isMobileHopEnvironment(environmentModel: EnvironmentModel): Boolean {
        return environmentModel.isMobileHop
    }

    /**
     * Copies the two browser settings from the response; skipped when the response has no custom
     * properties or the provider returns null.
     */
    private fun applyCustomProperties(preAuthResponse: PreAuthResponse) {
        preAuthResponse.customProperties?.let { customProperties ->
            customPropertiesRepoProvider.get()?.apply {
                setExternalBrowser(customProperties.externalBrowser)
                setAuthenticationBrowser(customProperties.authenticationBrowser)
            }
        }
    }

    private fun reportPerformanceTrace() {
        performanceTraceRepository.reportPerformanceTrace(
            PerformanceTrace2.SaveAndLoginToLaunchAuthScreenTrace
        )
    }

    /**
     * Stores the environment as createLoginIntent does, but without reporting a trace, switching
     * the REST client or touching pre-auth data.
     */
    fun saveEnvironment(environmentModel: EnvironmentModel) {
        preferences.apiVersion = ApiVersion.fromMinVersion(environmentModel.minVersion)
        saveEnvironmentSettings(environmentModel)
    }

    /**
     * True when either the response flag or the custom-property flag is true, with null counting
     * as false: null and true give true, while null and null give false.
     */
    fun shouldKeepAppAlive(preAuthResponse: PreAuthResponse): Boolean {
        return preAuthResponse.preventAppKillOnAuth() == true || preAuthResponse.customProperties?.preventAppKillOnAuth == true
    }

    /**
     * Only logs the error, so a failed pre-auth save never reaches the caller of
     * createLoginIntent.
     */
    private object LoggingErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    companion object {
        /**
         * Delegates to the version's own isSupported check.
         */
        fun isVersionSupported(minVersion: ApiVersion): Boolean {
            return minVersion.isSupported()
        }

        private fun logAdaptiveAuthTimeout() {
            Timber.v("Adaptive auth token timeout saved")
        }
    }
}
