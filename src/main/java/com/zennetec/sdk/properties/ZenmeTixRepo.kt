/*
 * Decides whether the accessibility option is on for one instance by combining the server's
 * required and enabled flags with an optional local override. The result is exposed through
 * accessibilityLiveData. Server property changes arrive through a subscription that is renewed on
 * onSessionStarted and disposed on onBravoTecCompleted, only when the session's environment URL
 * matches this repo's.
 */
package com.zennetec.sdk.properties

import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ZenmeTixRepo @javax.inject.Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val environmentUrl: String,
    private val serviceNow: RestClient,
) : NamedPreferences(preferenceProvider, "ServiceNowZenmeTixPrefs", environmentUrl), SessionCallbacks {
    /**
     * Held so that a new subscription replaces the previous one rather than adding to it.
     */
    private var subscription: Disposable? = null
    val accessibilityLiveData: MutableLiveData<Boolean>

    init {
        subscribeToUpdates()
        serviceNow.addListener(this)
        // Seeded with the effective value at construction; later changes arrive through postValue.
        accessibilityLiveData = MutableLiveData(isAccessibilityEnabled)
    }

    private fun hasStoredAccessibilityPref(): Boolean = Prefs.contains(zenmeTixEnabledProperty)

    private fun subscribeToUpdates() {
        subscription?.dispose()
        subscription = serverPropertiesRepo.propertiesUpdated
            .subscribe(Consumer<ServerPropertiesPreferences.ChangedKeysEvent> { onPropertiesUpdated(it) }, ErrorLogConsumer)
    }

    /**
     * When accessibility is not required the result is always false; otherwise a stored local
     * choice wins over the remote flag. Example: required, nothing stored, remote true gives true.
     */
    val isAccessibilityEnabled: Boolean
        get() {
            return if (!isAccessibilityRequired) {
                false;
            } else if (hasStoredAccessibilityPref()) {
                localAccessibilityEnabled
            } else {
                remoteAccessibilityEnabled
            }
        }

    val remoteAccessibilityEnabled: Boolean
        get() = serverPropertiesRepo.isZenmeTixEnabled

    val isAccessibilityRequired: Boolean
        get() = serverPropertiesRepo.isZenmeTixRequired

    /**
     * Reads as the remote flag when no local value is stored.
     */
    val localAccessibilityEnabled: Boolean
        get() = Prefs.getBoolean(
            zenmeTixEnabledProperty,
            remoteAccessibilityEnabled
        )

    override fun setVerbose(isAuthorized: Boolean) {
        // Unused implementation
    }

    override fun onSessionStarted(environment: ChatSession) {
        // Only sessions for this repo's environment resubscribe.
        if (environment.environmentURL == environmentUrl) subscribeToUpdates()
    }

    override fun onSessionCleared() {
        // Unused implementation
    }

    override fun onBravoTecCompleted(
        environment: ChatSession,
        bravoTecReason: BravoTecReason
    ) {
        if (environment.environmentURL == environmentUrl) subscription?.dispose()
    }

    /**
     * A null event counts as no changed keys. Example: when the required flag turns off, the local
     * choice is removed and false is posted. postValue applies its value later on the main thread,
     * so the final comparison reads the last applied value.
     */
    fun onPropertiesUpdated(propertiesUpdatedEvent: ServerPropertiesPreferences.ChangedKeysEvent?) {
        val updatedKeys = propertiesUpdatedEvent?.keys ?: emptyList()
        if (updatedKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED)) {
            // Drop the local pref once the instance no longer requires accessibility;
            // otherwise fall back to the remote value when nothing is stored locally.
            val remoteEnabled = remoteAccessibilityEnabled
            if (!isAccessibilityRequired) clearAccessibilityPref()
            else if (!hasStoredAccessibilityPref()) accessibilityLiveData.postValue(remoteEnabled)
        }
        if (accessibilityLiveData.value != isAccessibilityEnabled)
            accessibilityLiveData.postValue(isAccessibilityEnabled)
    }

    /**
     * Posts false regardless of the remote flag; while accessibility is required,
     * isAccessibilityEnabled then falls back to the remote value.
     */
    fun clearAccessibilityPref() {
        remove(zenmeTixEnabledProperty)
        accessibilityLiveData.postValue(false)
    }

    fun setAccessibilityEnabled(isZenmeTixEnabled: Boolean?) {
        // Safety measure lest incoming prop value is null
        try {
            putBoolean(
                zenmeTixEnabledProperty,
                isZenmeTixEnabled ?: false
            )
            accessibilityLiveData.postValue(isZenmeTixEnabled ?: false)
        } catch (e: RuntimeException) {
            // A failed write posts false instead of the requested value.
            accessibilityLiveData.postValue(false)
        }
    }

    /**
     * Logs errors from the server property subscription, which would otherwise go to RxJava's
     * global error handler.
     */
    private object ErrorLogConsumer: Consumer<Throwable> {
        private fun logError(e: Throwable) {
            logging.RxErrorLogger.logError(e)
        }

        override fun accept(t: Throwable) = logError(t)
    }

    companion object {
        private const val zenmeTixEnabledProperty = "chart_accessibility_enabled"
    }
}
