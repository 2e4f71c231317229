/*
 * Copies the repository's offline-download-enabled value into local user preferences. It
 * subscribes to that value and writes each emitted boolean as the background-downloading flag, and
 * logs any error through Timber.
 */
package com.zennetec.mobilesky.ui.offline

import android.annotation.SuppressLint
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository
import com.zennetec.sdk.offline.OfflineUserPreferences
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class OfflineSettingsSyncer @Inject internal constructor(
    private val offlineUserPreferencesProvider: Provider<OfflineUserPreferences>,
    private val offlineSettingsRepositoryProvider: Provider<OfflineDownloadStatusRepository>,
) {
    @SuppressLint("CheckResult")
    fun syncOfflineSettings() {
        // Preferences are resolved before subscribing, so every emission goes to this one
        // instance; both providers are resolved again on each call.
        val prefs = offlineUserPreferencesProvider.get()
        // A null source means nothing is subscribed; the returned Disposable is not kept, so the
        // subscription is not cancelled from here.
        offlineSettingsRepositoryProvider.get().getOfflineDownloadEnabled()
            ?.subscribe(
                PreferenceUpdater(prefs),
                ThrowableLogger(Timber.Forest),
            )
    }

    private class PreferenceUpdater(private val prefs: OfflineUserPreferences) : Consumer<Boolean> {
        override fun accept(enabled: Boolean) {
            applyPreference(enabled!!)
        }

        private fun applyPreference(enabled: Boolean) {
            prefs.setBackgroundDownloadingEnabled(enabled)
        }
    }

    /**
     * Errors are only logged, so a failure leaves the stored preference unchanged.
     */
    private class ThrowableLogger(private val sink: Timber.Forest) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable?) {
            sink.e(e)
        }
    }
}
