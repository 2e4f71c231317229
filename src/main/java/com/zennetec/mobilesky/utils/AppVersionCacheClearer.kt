/*
 * Clears the parcel cache once whenever the injected version code differs from the one stored in
 * preferences, and records the new code.
 */
package com.zennetec.mobilesky.utils

import javax.inject.Inject
import timber.log.Timber

class AppVersionCacheClearer @Inject constructor(
    private val appPreferenceManager: AppPreferences,
    private val parcelBox: AsyncParcelCache,
    private val currentVersionCode: Int
) {
    private fun onVersionChanged() {
        clearParcelBoxCache()
    }

    private fun clearParcelBoxCache() {
        Timber.d("Clearing parcelBox cache due to app version change")
        parcelBox.clear()
    }

    private fun isVersionChanged(): Boolean {
        return currentVersionCode != appPreferenceManager.getLastVersionCode()
    }

    private fun storeCurrentVersion() {
        appPreferenceManager.setLastVersionCode(currentVersionCode)
    }

    /**
     * The new version is stored before the cache is cleared, so a second call with the same
     * version code does nothing.
     */
    fun clearCacheIfVersionChanged() {
        if (isVersionChanged()) {
            storeCurrentVersion()
            onVersionChanged()
        }
    }
}
