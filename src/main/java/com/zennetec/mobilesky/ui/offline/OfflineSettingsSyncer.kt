package com.zennetec.mobilesky.ui.offline

import android.annotation.SuppressLint
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository
import com.zennetec.sdk.offline.OfflineUserPreferences
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber
import ox.f_2

class OfflineSettingsSyncer @Inject constructor(
    private val offlineUserPreferencesProvider: Provider<OfflineUserPreferences>,
    private val offlineSettingsRepositoryProvider: Provider<OfflineDownloadStatusRepository>,
) {
    /**
     * The returned subscription is not kept, so it is never disposed here.
     */
    @SuppressLint("CheckResult")
    fun syncOfflineSettings() {
        val prefs = offlineUserPreferencesProvider.get()
        // When offlineDownloadEnabled is null nothing is subscribed and the preference stays
        // unchanged.
        offlineSettingsRepositoryProvider.get().offlineDownloadEnabled
            ?.Q(
                PreferenceUpdater(prefs),
                ThrowableLogger(Timber.Forest),
            )
    }

    private class PreferenceUpdater(private val prefs: OfflineUserPreferences) : f_2<Boolean> {
        override fun accept(enabled: Boolean?) {
            // A null emission throws here.
            applyPreference(enabled!!)
        }

        private fun applyPreference(enabled: Boolean) {
            prefs.backgroundDownloadingEnabled = enabled
        }
    }

    private class ThrowableLogger(private val sink: Timber.Forest) : f_2<Throwable> {
        override fun accept(t: Throwable?) {
            logError(t)
        }

        private fun logError(e: Throwable?) {
            sink.e(e)
        }
    }
}
