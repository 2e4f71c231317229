package com.zennetec.sdk.analytics

import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.BASIC_TRACKING
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.DISABLED
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.ESSENTIAL_TRACKING
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.NOTICE
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.TrackingConsentSource
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.UsageTrackingStatus
import com.zennetec.nowchat.network.ResultResponse
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Controls the Appsee analytics consent with kotlin style RxJava code.
 * Note that we are using Single as these are class that infer that the class makes only one request
 * we can use Single when:
 * <ul>
 *  <li>We have a use case where we want to perform some network request
 *  <li>And then maps the data into something else
 *  <li>And then take some action afterward that doesn't need anything to actually happen
 * </ul>
 *
 * An example of this might be AppseeConsentController fetchRequirementsAndNotify
 * <ul>
 *     <li>First it fetches the requirements from the server
 *     <li>This might only happen once, but it might also fail immediately
 *     <li>Or it might succeed and then directly call setConsent on some other service
 *     <li>Then it would notify the consentSubject Otherwise is does nothing
 * </ul>
 */
class AppseeConsentController
@Inject constructor(
    private val appseePropertiesRepo: AppseePropertiesRepository,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val analyticsRepository: AnalyticsRepository,
    private val appseeUserPreferences: AppseePreferences,
    private val environment: ChatSession
) {

    // While this is true, fetchRequirementsAndNotify emits false without loading anything;
    // updateUserConsent sets it for the length of its subscription.
    private var suppressUpdate = false
    private var trackingSource: TrackingConsentSource? = null

    // The subject replays nothing to late subscribers, so only requirements emitted after
    // subscribing are seen.
    private val consentSubject: Subject<AppseeConsentRequirements> = PublishSubject.create()

    /** An Observable that should be subscribed to when consent is expected to be updated */
    val consentObservable: Observable<AppseeConsentRequirements> = consentSubject

    private fun clearStoredConsent() {
        // Both the stored consent and the cached requirements are cleared together so that stale
        // requirements cannot bring back an old consent.
        analyticsRepository.clearConsent()
        analyticsRepository.clearCachedRequirements()
    }

    /** Load requirements from the server */
    private fun loadRequirements(): Single<AppseeConsentRequirements> {
        return analyticsRepository
            .fetchRequirements()
            // Subscribes on the IO scheduler
            .subscribeOn(Schedulers.io())
    }

    /**
     * There are cases where application needs to update the consent defined from server with another
     * value defined at app level
     * when server side set usageBYTracking to true and the tracking consent is disabled,
     * the application should disable analytics completely
     * if application starts with no consent set and the usage tracking status on server is allowed,
     * it should enable tracking by default
     */
    private fun applyConsent(requirements: AppseeConsentRequirements) {
        val isLegacyApi = environment.authConfig?.isLegacy() ?: false

        // This check runs first, so a disabled server consent overrides any stored opt-in and the
        // BASIC branch below.
        val isConsentSetOnOriginButOffOnServer: Boolean = requirements.isUsageBYTrackingConsent && requirements.trackingConsent === DISABLED
        if (isConsentSetOnOriginButOffOnServer) {
            Timber.d("Override tracking consent because requirements say it's disabled")
            appseeAnalyticsTracker.get().setConsent(ConsentState.DISABLED, isLegacyApi)
            return
        }

        // BASIC is applied whether or not a user opt-in is stored.
        if (requirements.trackingConsent === BASIC_TRACKING) {
            appseeAnalyticsTracker.get().setConsent(ConsentState.BASIC, isLegacyApi)
            return
        } else if (!hasOptInStatus()) {
            if (requirements.usageTrackingStatus == UsageTrackingStatus.DISALLOWED) {
                Timber.d("No analytics consent stored so setting default to opt in based on UsageTrackingStatus")
                appseeAnalyticsTracker.get().setConsent(ConsentState.DISABLED, isLegacyApi)
            } else if (requirements.usageTrackingStatus == UsageTrackingStatus.ALLOWED ||
                requirements.trackingConsent === NO_CONSENT_REQUIRED ||
                requirements.trackingConsent === NOTICE
            ) {
                Timber.d("No analytics consent stored so setting default to opt in based on UsageTrackingStatus or consent requirement")
                appseeAnalyticsTracker.get().setConsent(ConsentState.FULL, isLegacyApi)
            }
        }
    }

    private fun setTrackingSource(trackingConsentSource: TrackingConsentSource?) {
        this.trackingSource = trackingConsentSource
    }

    private fun fetchRequirementsAndNotify(): Single<Boolean> {
        // When suppressed, no fetch runs, so consentSubject is not notified and startTracking is
        // not called.
        return if (suppressUpdate) Single.just(false) else loadRequirements()
            .map { requirements: AppseeConsentRequirements  ->
                var isTrackingEnabled = (shouldAutoTrack() // autotrack property
                        && requirements.isUsageBYTrackingConsent // UBY master switch
                        && (requirements.trackingConsent == null || requirements.trackingConsent == NOTICE // consent definition
                        || requirements.trackingConsent == EXPLICIT_OPT_IN))

                // applies consent to tracker
                applyConsent(requirements)

                // saves tracking source from the requirements
                setTrackingSource(requirements.trackingConsentSource)

                // notify of the new requirements
                consentSubject.onNext(requirements)
                // The value is computed before applyConsent runs, so it reflects the opt-in state
                // from before any default consent set here.
                return@map isTrackingEnabled
            }
            // starts tracking once the requirements are applied
            .doOnSuccess { success: Boolean -> appseeAnalyticsTracker.get().startTracking() }
    }

    private fun isTrackingAllowed(fromSettingsScreen: Boolean, consent: Consent?): Boolean {
        return if (fromSettingsScreen) {
            // In settings screen anything but DISABLED allows tracking
            consent != DISABLED
        } else { // Otherwise only explicit opt-in or a missing consent allows tracking
            // A null consent allows tracking outside settings; inside settings null also counts,
            // since null != DISABLED.
            consent?.let { it == EXPLICIT_OPT_IN } ?: true
        }
    }

    private fun clearSuppressUpdate() {
        suppressUpdate = false
    }

    /** Restores consent when there is some preferences set */
    fun restoreStoredConsent(): Boolean {
        val credentials = appseeAnalyticsTracker.get().getCredentials() ?: return false

        // Stored credentials are cleared even when the restore fails, so a restore is tried at
        // most once per credential pair.
        val didRestore = appseeUserPreferences.restoreConsent(credentials.first, credentials.second)
        appseeUserPreferences.clearCredentials(credentials.first, credentials.second)
        return didRestore
    }

    fun hasOptInStatus(): Boolean {
        return appseeAnalyticsTracker.get().getSavedOpt() !== ConsentState.NO_OPT
    }

    fun shouldAutoTrack(): Boolean {
        if (!appseePropertiesRepo.isEnabled) {
            return false
        }

        val hasUserConsentToTrack: Boolean = hasOptInStatus()
        // When an opt-in exists and no session has started, the result depends on whether the
        // stored consent can be restored.
        if (hasUserConsentToTrack && !appseePropertiesRepo.isSessionStarted) {
            // It should only ever try to restore if there is no current session
            return restoreStoredConsent()
        }

        // Either no opt-in is stored or a session is already started, so we can assume autotrack
        return true
    }

    /** Consent has to be asked for when the user's stored requirements call for an explicit opt-in. */
    fun isConsentRequired(): Boolean {
        val credentials = appseeAnalyticsTracker.get().getCredentials() ?: return false
        return appseeUserPreferences.getRequirements(credentials.first, credentials.second)?.trackingConsent == EXPLICIT_OPT_IN
    }

    fun getConsentText(): String {
        val credentials = appseeAnalyticsTracker.get().getCredentials()
        val everestHash: String = credentials?.first ?: ""
        val label: String = credentials?.second ?: ""
        val requirements: AppseeConsentRequirements? = appseeUserPreferences.getRequirements(everestHash, label)
        return requirements?.consentText ?: ""
    }

    /**
     * If system has set the default value to not track the user, then TrackingConsentSource will
     *  have the source as SYSTEM
     */
    fun isSystemTrackingSource(): Boolean {
        // Returns true only when the source is SYSTEM, and false when no source has been recorded
        // yet.
        return trackingSource == TrackingConsentSource.SYSTEM
    }

    fun setSuppressUpdate(suppressUpdate: Boolean) {
        this.suppressUpdate = suppressUpdate
    }

    /** Loads the consent requirements on start and returns whether tracking is enabled with consent */
    fun loadConsentOnStart(): Single<Boolean> {
        // Runs the requirements fetch after the repository is initialized
        return analyticsRepository.initialize().andThen(fetchRequirementsAndNotify())
    }

    /**
     * Checks if analytics tracking is enabled
     * @param fromSettingsScreen if the source is from the settings screen, if source
     * is from settings screen then anything but a disabled consent allows tracking
     * @return boolean with result
     */
    fun isTrackingEnabled(fromSettingsScreen: Boolean): Boolean {
        val credentials = appseeAnalyticsTracker.get().getCredentials()
        val everestHash: String = credentials?.first ?: ""
        // Missing credentials fall back to empty keys for the preferences lookup.
        val label: String = credentials?.second ?: ""
        val consent: Consent? = appseeUserPreferences.getRequirements(everestHash, label)?.trackingConsent
        return isTrackingAllowed(fromSettingsScreen, consent) && appseePropertiesRepo.isEnabled
    }

    /**
     * Updates the user consent
     * @param isUserConsented if the user has consented to tracking
     * @return Single of the [ConsentState] that was applied
     */
    fun updateUserConsent(isUserConsented: Boolean): Single<ConsentState> {
        return analyticsRepository.saveUserConsent(isUserConsented, null)
            .map { response: ResultResponse<AppseeConsentRequirements> ->
                Timber.d("Successfully update user consent")
                var consentState: ConsentState? = null
                val result: AppseeConsentRequirements? = response.result
                when (result?.trackingConsent) {
                    // A missing result or null consent is treated the same as DISABLED.
                    null, DISABLED -> {
                        consentState = ConsentState.DISABLED
                        // We gotta clear anything stored for the new consent
                        clearStoredConsent()
                    }

                    BASIC_TRACKING -> {
                        consentState = ConsentState.BASIC
                    }

                    NO_CONSENT_REQUIRED,
                    NOTICE -> {
                        consentState = ConsentState.FULL
                    }

                    // Explicit opt-in starts out disabled until the user has actually opted in.
                    EXPLICIT_OPT_IN -> consentState = ConsentState.DISABLED

                    ESSENTIAL_TRACKING -> consentState = ConsentState.ESSENTIAL_TRACKING
                }
                // Unlike applyConsent, this always passes true rather than the auth config's
                // legacy API flag.
                appseeAnalyticsTracker.get().setConsent(consentState, true)
                setTrackingSource(result?.trackingConsentSource)
                result?.let { consentSubject.onNext(it) }
                return@map consentState
            }
            // suppresses updates while subscribed and clears the flag when done
            .doOnSubscribe { suppressUpdate = true }
            .doFinally { this.clearSuppressUpdate() }
    }
}
