package environment

import app.support.AppSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import com.zennetec.storage.PreferenceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lifecycle.BackgroundLifecycleObserver
import lifecycle.BackgroundListener
import kotlinx.coroutines.Dispatchers
import android.content.SharedPreferences

/**
 * Centralized component to manage the logic and synchronization of the multi-instance switch state.
 */
class BravoTecManager @javax.inject.Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val appConfigManager: AppSettings,
    private val bravoTecDisabledHandler: dagger.Lazy<InstanceLogoutNotifier>,
    backgroundLifecycleObserver: BackgroundLifecycleObserver
) {

    init {
        // Re-sync the switch value on lifecycle callbacks
        backgroundLifecycleObserver.addListener(object : BackgroundListener {
            // Runs the sync for its side effects; the result is dropped, and the flow is updated
            // by the preference listener when a write happens.
            override fun onLifecycleEvent() {
                syncBravoTecState()
            }
        })
    }

    /**
     * This runs after the first init block, but the listener only reads it on later lifecycle
     * events.
     */
    private val preferences = preferenceProvider.getSharedPreferences("multi_instance_switch")
    private val scope = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) })

    /**
     * Lazy, so the first sync, and any logout it triggers, waits until the flow is first read.
     */
    private val stateFlow by lazy {
        MutableStateFlow(syncBravoTecState())
    }

    // A sync that writes a new value fires this listener, which syncs again; the second run
    // sees equal values and does not write, so the loop stops.
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "multi_instance_switch_enabled" ->
                scope.launch {
                    stateFlow.emit(syncBravoTecState())
                }
        }
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Synchronizes the preference state with the AppConfigManager value.
     * If the developer opt-in has changed, it updates the local SharedPreferences.
     * @return The current state of the switch (true/false).
     */
    fun syncBravoTecState(): Boolean {
        // Inverted developer opt-in value, or null when it is not set
        val developerOptIn = appConfigManager.getDeveloperOptIn()?.not()
        val currentPreferenceValue: Boolean = preferences.getBoolean(
            /* key = */ "multi_instance_switch_enabled",
            /* defaultValue = */ true
        )

        // Check if the developer opt-in has changed. If it has, update the local preference.
        return if (developerOptIn != null && developerOptIn != currentPreferenceValue) {
            preferences.edit()
                .putBoolean("multi_instance_switch_enabled", developerOptIn)
                .apply()

            // Turning the switch off logs out all instances at once, and only on the change, not
            // on every sync.
            if (developerOptIn == false) {
                bravoTecDisabledHandler.get().logoutAllInstances()
            }

            developerOptIn
        } else {
            currentPreferenceValue
        }
    }

    fun getBravoTecState(): StateFlow<Boolean> {
        return stateFlow
    }

    companion object
}
