package com.zennetec.sdk.analytics

import app.network2.ServiceGraphApi
import com.zennetec.nowchat.network.ResultResponse
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.properties.UserPropertiesRepository
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.utils.CurrentTimeMillisProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

/**
 * The instance's analytics consent: loads the requirements with the analytics settings (which it
 * stores as the session's analytics properties), keeps the last ones per instance and user in
 * [AppseePreferences], and sends the user's consent choice. Loading fails with
 * [AnalyticsDisabledException] while the settings keep analytics off.
 */
class AnalyticsRepository(
    private val api: Provider<ServiceGraphApi>,
    private val config: AppseePropertiesRepository,
    private val session: AppseePreferences,
    private val properties: UserPropertiesRepository,
    private val settings: ChatSession,
    private val clock: CurrentTimeMillisProvider
) {
    /** When the requirements were last loaded in this process; 0 until then. */
    private var requirementsLoadedAt = 0L

    class AnalyticsDisabledException(message: String) : Exception(message)

    /** Starts over: the next [getConsentRequirements] loads the requirements again. */
    fun initialize(): Completable = Completable.fromAction { requirementsLoadedAt = 0L }

    fun fetchRequirements(): Single<AppseeConsentRequirements> =
        api.get().getAnalyticsSettings2(true)
            .flatMap { response -> (response.result?.let { config.commit(it) } ?: Completable.complete()).toSingleDefault(response) }
            .flatMap { response ->
                if (!config.isAnalyticsEnabled()) {
                    Single.error(AnalyticsDisabledException("Analytics is disabled for ${settings.instanceUrl}"))
                } else {
                    Single.just(response.result?.consentSettings ?: AppseeConsentRequirements())
                }
            }
            .doOnSuccess { requirements ->
                requirementsLoadedAt = clock.currentTimeMillis()
                credentials()?.let { (instanceId, userId) -> session.setRequirements(instanceId, userId, requirements) }
            }

    /** The stored requirements of the current user when there are some, else loaded ones. */
    fun getConsentRequirements(): Single<AppseeConsentRequirements> {
        val stored = credentials()?.let { (instanceId, userId) -> session.getRequirements(instanceId, userId) }
        return if (stored != null && requirementsLoadedAt != 0L) Single.just(stored) else fetchRequirements()
    }

    /** The second argument is the source of the choice; only a user choice is stored as an opt. */
    fun saveUserConsent(
        isUserConsented: Boolean,
        source: AppseeConsentRequirements.TrackingConsentSource?
    ): Single<ResultResponse<AppseeConsentRequirements>> =
        api.get().updateUserConsent(UpdateUserConsentBody(isUserConsented))
            .doOnSuccess { response ->
                credentials()?.let { (instanceId, userId) ->
                    response.result?.let { session.setRequirements(instanceId, userId, it) }
                    if (source != AppseeConsentRequirements.TrackingConsentSource.SYSTEM) {
                        session.setOptForInstance(instanceId, userId, if (isUserConsented) ConsentState.FULL else ConsentState.DISABLED)
                        session.setOptFromServer(instanceId, userId, false)
                    }
                }
            }

    fun clearConsent() {
        credentials()?.let { (instanceId, userId) -> session.clearOpt(instanceId, userId) }
    }

    fun clearCachedRequirements() {
        requirementsLoadedAt = 0L
        credentials()?.let { (instanceId, userId) -> session.clearRequirements(instanceId, userId) }
    }

    fun clearStoredConsent() {
        clearConsent()
        clearCachedRequirements()
    }

    private fun credentials(): Pair<String, String>? {
        val instanceId = config.getStoredInstanceId()
        val userId = properties.userSysId
        return if (instanceId.isNullOrEmpty() || userId.isNullOrEmpty()) null else instanceId to userId
    }
}
