/*
 * Reads every entry of one chosen SharedPreferences file and publishes it for a debug screen as a
 * two-column table of key and value through a StateFlow. The state starts with no columns and no
 * rows, and creation loads the server properties file at once. Later calls to loadProperties with
 * an enum constant's name replace the state. The geo file is opened under a name built from the
 * instance id, the user sys id and the preference name. Every other name goes to the environment
 * preferences for the current instance URL.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.RestClient
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreferenceViewModel @Inject constructor(
    private val preference: PreferenceProvider,
    private val serviceNow: RestClient
) : ViewModel() {

    data class PreferenceViewState(
        val columnData: List<String>,
        val data: List<List<Any>>
    )

    /**
     * Collectors see an empty table until a load finds an instance URL.
     */
    private val viewState: MutableStateFlow<PreferenceViewState> =
        MutableStateFlow(PreferenceViewState(ArrayList(), ArrayList()))

    init {
        loadProperties(PreferenceType.ServerPropertiesPreferences.name)
    }

    private fun selectSharedPreferences(
        selectedPreference: String,
        url: String
    ): SharedPreferences {
        return if (selectedPreference == PreferenceType.geo_preferences.name) {
            // With instance id "a" and user sys id "u" this gives "a_u_geo_preferences"; a null
            // part is written into the name as "null".
            val prefsName = "${serviceNow.appProperties?.instanceId}_${serviceNow.remoteConfig?.userSysId}_$selectedPreference"
            preference.getSharedPreferences(prefsName)
        } else {
            preference.getEnvironmentPreferences(selectedPreference, url)
        }
    }

    fun getViewState(): StateFlow<PreferenceViewState> {
        return viewState
    }

    fun loadProperties(selectedPreference: String) {
        var rows = ArrayList<List<Any>>()

        // When the instance URL is null nothing is read and the earlier state stays published.
        serviceNow.instanceUrl?.let { url ->
            val allEntries: Map<String, *> = selectSharedPreferences(selectedPreference, url).all
            for ((key, value) in allEntries) {
                rows.add(listOf(key, value!!))
            }
            // Each row pairs a key with its value, matching the two header columns.
            viewState.value = PreferenceViewState(listOf("Property", "Value"), rows)
        }
    }

    @Suppress("UNUSED")
    enum class PreferenceType(val string: String) {
        ServerPropertiesPreferences("Server Properties"),
        AppPreferences("App Preferences"),
        geo_preferences("Geo Preferences"),
        ServiceNowPinPrefs("ServiceNow Pin Preferences"),
        AnalyticsPropertiesPreferences("Analytics Preferences"),
        appsee_prefs("Appsee Preferences"),
        critical_notification_preferences("Critical Notification Preferences"),
        servicenow_offline_pref("Offline Preferences"),
        user_repo("User Preferences"),
        AgentSchedule("Agent Schedule"),
        custom_properties_repo("Custom Properties"),
        ACCESS_STATE_PREFERENCES("Access State Preferences"),
        offline_user_prefs("Offline User Preferences")
    }
}
