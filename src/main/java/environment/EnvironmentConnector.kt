/*
 * Turns a URL and environment details into a stored environment record once the server's pre-auth
 * answer passes checks. connectEnvironment passes an existing model to connectWithParams. That
 * method fetches the pre-auth response on the IO scheduler, then on the main thread runs the
 * allowed-apps, minimum-version and mobile-hop checks; any of them can throw an
 * EnvironmentFlowError that ends the Single in error. It then takes id, login flags and hop
 * settings from a prefill match, a same-URL old model, or the response alone, and either saves
 * them with the data/metadata separation preference or only builds an unsaved model.
 * saveEnvironmentWithoutPreAuth makes the same choice of sources synchronously, with fixed version
 * and flags.
 */
package environment

import allowedapps.AllowedAppsHelper
import app.resources2.FeatureFlag
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper
import com.zennetec.mobilesky.ui.environments.EnvironmentFlowError
import com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.injection.debug.AccessibilityHelper
import logging.Logging
import io.reactivex.rxjava3.core.Single
import app.network2.VerifyInstanceRestClient
import kotlin.text.startsWith
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Orchestrates environment connection and onboarding flow.
 * Validates inputs, fetches pre-auth data, applies allowed-app rules,
 * and persists the resulting environment details.
 */
class EnvironmentConnector @javax.inject.Inject constructor(
    private val environmentRepository: EnvironmentRepository,
    private val allowedAppsHelper: AllowedAppsHelper,
    private val verifyInstanceRestClient: VerifyInstanceRestClient,
    private val preferences: AppPreferences,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val debugPreferences: AccessibilityHelper,
    private val buildConfigWrapper: FeatureFlag
) {

    /** Checks whether a stored environment already exists for the provided URL. */
    fun hasEnvironmentForUrl(url: String): Boolean =
        environmentRepository.getStoredEnvironment(url) != null

    /**
     * Validates the provided details and stores the environment for the given URL.
     * Demo environments avoid persisting data changes.
     */
    fun connectEnvironment(environmentModel: EnvironmentModel): Single<SaveEnvironmentResult> =
        connectWithParams(
            url = environmentModel.url.orEmpty(),
            name = environmentModel.name,
            type = environmentModel.type!!,
            oldEnvironmentModel = environmentModel,
            prefillInstanceUrl = null,
            prefillForceLocalLogin = false,
            prefillForceSsoId = environmentModel.forceSsoId,
            isMobileHop = environmentModel.isMobileHop,
            isReadWriteMode = environmentModel.isReadWriteMode,
            hopTaskNumber = environmentModel.hopTaskNumber,
            shouldPersist = !demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)
        )

    /**
     * Builds a SaveEnvironmentResult and persists environment data with optional
     * prefill inputs.
     */
    fun connectWithParams(
        url: String,
        name: String?,
        type: EnvironmentType,
        oldEnvironmentModel: EnvironmentModel?,
        prefillInstanceUrl: String?,
        prefillForceLocalLogin: Boolean?,
        prefillForceSsoId: String?,
        isMobileHop: Boolean,
        isReadWriteMode: Boolean,
        hopTaskNumber: String?,
        shouldPersist: Boolean
    ): Single<SaveEnvironmentResult> =
        verifyInstanceRestClient.getSupportedClients(url) // returns a single that emits a PreAuthResponse object
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //Single<PreAuthResponse>
            .map { response ->
                verifyAllowedApps(response)
                // Together with the allowed-apps check above, these checks throw before any
                // repository call, so a rejected response neither switches nor saves an
                // environment.
                requireMinVersion(response)
                requireMobileHop(response, isMobileHop)


                // These defaults hold for the fallback case; id stays null unless a same-URL old
                // model supplies one to saveEnvironment.
                var forceLocalLogin = false
                var id: String? = null
                var forceSsoId: String? = null
                var emailSysId: String? = null

                // Hop settings start from the caller's arguments and are replaced only when a
                // matching old model is found.
                var resolvedIsMobileHop = isMobileHop
                var resolvedIsReadWriteMode = isReadWriteMode
                var resolvedHopTaskNumber = hopTaskNumber


                // A prefill match wins first: when prefillInstanceUrl is a prefix of url,
                // forceLocalLogin comes only from the prefill flag, with null counting as false,
                // and the response's own flag is ignored.
                if (!prefillInstanceUrl.isNullOrEmpty() && url.startsWith(prefillInstanceUrl)) {
                    forceLocalLogin = prefillForceLocalLogin == true
                    forceSsoId = prefillForceSsoId
                } else if (oldEnvironmentModel != null && oldEnvironmentModel.url.equals(url, ignoreCase = true)) {
                    // The old model is reused only on a case-insensitive URL match; its id is
                    // passed on, and forceLocalLogin becomes true if either the server or the old
                    // model demands it.
                    id = oldEnvironmentModel.id
                    forceLocalLogin =
                        response.forceLocalLogin == true || oldEnvironmentModel.isForceLocalLogin
                    forceSsoId = oldEnvironmentModel.forceSsoId
                    emailSysId = oldEnvironmentModel.emailSysId
                    resolvedIsMobileHop = oldEnvironmentModel.isMobileHop
                    resolvedIsReadWriteMode = oldEnvironmentModel.isReadWriteMode
                    resolvedHopTaskNumber = oldEnvironmentModel.hopTaskNumber
                } else {
                    // With no usable prefill and no matching old model, only the server flag
                    // decides local login, and any old model with a different URL is handed to
                    // switchEnvironment before the new one is saved.
                    forceLocalLogin = response.forceLocalLogin == true
                    oldEnvironmentModel?.let { environmentRepository.switchEnvironment(it) }
                }

                // requireMinVersion has already thrown if this string was null, so a checked
                // version is what gets stored.
                val minVersion = PreAuthResponse.minVersionFrom(response)

                // When shouldPersist is false, as connectEnvironment sets it for demo
                // environments, nothing reaches the repository or the separation-mode preference.
                val environmentModel = if (shouldPersist) {
                    environmentRepository.saveEnvironment(
                        id,
                        name,
                        url,
                        type,
                        minVersion,
                        forceLocalLogin,
                        forceSsoId,
                        emailSysId,
                        resolvedIsMobileHop,
                        resolvedIsReadWriteMode,
                        resolvedHopTaskNumber
                    ).also { savedEnvironment ->
                        saveEnvironmentPreferences(savedEnvironment, response.isDataMetadataSeparationModeEnabled)
                    }
                } else {
                    // This model is built in memory only and returned to the caller without being
                    // stored.
                    EnvironmentModel(
                        id,
                        name,
                        url,
                        type,
                        minVersion,
                        forceLocalLogin,
                        forceSsoId,
                        emailSysId,
                        resolvedIsMobileHop,
                        isReadWriteMode,
                        hopTaskNumber
                    )
                }

                // SaveEnvironmentResult is a class that contains a PreAuthResponse and an EnvironmentModel
                SaveEnvironmentResult(
                    preAuthResponse = response,
                    environmentModel = environmentModel
                )
            }
            .doOnSuccess {
                // These hooks only log; success values and errors reach the subscriber unchanged.
                Logging.d("Environment stored")
            }
            .doOnError {
                Logging.e(it)
            }

    /**
     * Stores the environment without a pre-auth request, using default version and flags.
     */
    fun saveEnvironmentWithoutPreAuth(
        url: String,
        name: String?,
        type: EnvironmentType,
        oldEnvironmentModel: EnvironmentModel?,
        prefillInstanceUrl: String?,
        prefillForceSsoId: String?
    ) {
        // Sources are tried in the same order as in connectWithParams, but without a response: a
        // prefill match supplies only the SSO id, while a same-URL old model supplies its id, SSO
        // id and email id.
        var id: String? = null
        var forceSsoId: String? = null
        var emailSysId: String? = null

        if (!prefillInstanceUrl.isNullOrEmpty() && url.startsWith(prefillInstanceUrl)) {
            forceSsoId = prefillForceSsoId
        } else if (oldEnvironmentModel != null && oldEnvironmentModel.url.equals(url, ignoreCase = true)) {
            id = oldEnvironmentModel.id
            forceSsoId = oldEnvironmentModel.forceSsoId
            emailSysId = oldEnvironmentModel.emailSysId
        } else {
            // An old model whose URL does not match is switched away from before the new
            // environment is saved, as in connectWithParams.
            oldEnvironmentModel?.let { environmentRepository.switchEnvironment(it) }
        }

        // No server data is available here, so the minimum version is a fixed string, force local
        // login, mobile hop and read-write mode are all false, and there is no hop task number.
        val environmentModel = environmentRepository.saveEnvironment(
            id,
            name,
            url,
            type,
            "17.0.0",
            false,
            forceSsoId,
            emailSysId,
            false,
            false,
            null
        )
        // Separation mode is recorded as off for this environment because no pre-auth response
        // reported it.
        saveEnvironmentPreferences(environmentModel, false)
        SaveEnvironmentResult(PreAuthResponse(), environmentModel)
    }


    /* Verifying pre auth methods */

    /** Verifies that the instance supports Hi-Hop when required. */
    private fun requireMobileHop(response: PreAuthResponse, isMobileHop: Boolean) {
        // Only callers that ask for a mobile-hop environment are checked; an instance without it
        // enabled fails the flow with HihopError.
        if (isMobileHop && !response.isMobileHopEnabled) {
            throw EnvironmentFlowError.HihopError
        }
    }

    /** Confirms the reported version meets the minimum requirement. */
    private fun requireMinVersion(response: PreAuthResponse) {
        val minVersionStr = PreAuthResponse.minVersionFrom(response)
        val minVersion = ApiVersion.fromMinVersion(minVersionStr)

        // A missing version string, or one that EnvironmentLoginLauncher rejects, ends the flow
        // with UnsupportedVersionError.
        if (minVersionStr == null || !EnvironmentLoginLauncher.isVersionSupported(minVersion)) {
            throw EnvironmentFlowError.UnsupportedVersionError
        }
    }

    /** Persists per-environment flags for data/metadata separation. */
    private fun saveEnvironmentPreferences(environmentModel: EnvironmentModel, isDataMetadataSeparationModeEnabled: Boolean) {
        // The flag is keyed by the environment's name rather than its URL or id.
        preferences.setDataMetadataSeparationModeEnabled(
            environmentModel.name,
            isDataMetadataSeparationModeEnabled
        )
    }

    /** Applies allowed-app rules unless developer overrides are enabled. */
    fun verifyAllowedApps(response: PreAuthResponse) {
        // The bypass needs both the feature flag and the debug setting; if either is off, the
        // allowed-app rules apply.
        val shouldBypass =
            buildConfigWrapper.isEnabled && debugPreferences.isDebugEnabled()

        if (!shouldBypass) {
            // The helper weighs the server's allowed-app list together with its custom properties;
            // a disallowed result throws BlockedAppError with the result's message, which fails
            // the connect Single.
            val result = allowedAppsHelper.resolve(
                verifyInstanceData = response.allowedMobileApps,
                customProperties = response.customProperties
            )

            if (!result.isAllowed()) {
                throw EnvironmentFlowError.BlockedAppError(result.message())
            }
        }
    }

}
