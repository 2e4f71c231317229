/*
 * Keeps two booleans in a preference store that NamedPreferences builds from a fixed name and the
 * environment URL. The booleans record whether the first Do Not Disturb permission prompt was
 * shown and whether the later one was shown. The mark methods set a flag to true, the clear
 * methods remove keys, and the is-methods read a flag as false when it is absent.
 */
package app.prefs

import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject
import logging.Logging

/**
 * Preferences around critical notifications.
 * Including whether prompts for Do Not Disturb permission etc. were already shown or not
 */
class CriticalNotificationPreferences @Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val environmentUrl: String,
) : NamedPreferences(
    preferenceProvider,
    CRITICAL_NOTIFICATION_PREFERENCES,
    environmentUrl,
) {
    init {
        Logging.info("Creating Critical Notification Preferences with name %s", preferencesName)
    }

    fun markPromptForDndPermissionShown() {
        putBoolean(KEY_PROMPT_FOR_DND_PERMISSION, true)
    }

    fun markFirstPromptForDndPermissionShown() {
        putBoolean(KEY_FIRST_PROMPT_FOR_DND_PERMISSION, true)
    }

    /**
     * Removes only the later-prompt flag; the first-prompt flag stays set.
     */
    fun clearPromptForDndPermission() {
        sharedPreferences.edit().remove(KEY_PROMPT_FOR_DND_PERMISSION).apply()
    }

    /**
     * Removes both flags in one edit, so both reads then report false; apply() writes to disk
     * asynchronously.
     */
    fun clearDndPermissionPrompts() {
        sharedPreferences.edit().remove(KEY_PROMPT_FOR_DND_PERMISSION).remove(KEY_FIRST_PROMPT_FOR_DND_PERMISSION)
            .apply()
    }

    fun isFirstPromptForDndPermissionShown() = sharedPreferences.getBoolean(KEY_FIRST_PROMPT_FOR_DND_PERMISSION, false)

    fun isPromptForDndPermissionShown() = sharedPreferences.getBoolean(KEY_PROMPT_FOR_DND_PERMISSION, false)

    companion object {
        private const val CRITICAL_NOTIFICATION_PREFERENCES = "critical_notification_preferences"
        private const val KEY_FIRST_PROMPT_FOR_DND_PERMISSION = "firstPromptForDndPermissionAlreadyShown"
        private const val KEY_PROMPT_FOR_DND_PERMISSION = "promptForDndPermissionAlreadyShown"
    }
}
