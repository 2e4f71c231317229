package app.storage.secure

import android.annotation.SuppressLint

import com.zennetec.storage.PreferenceProvider

import javax.inject.Inject

/**
 * Provides access to shared preferences
 */
class SecureCacheFactory @Inject constructor(private val preferenceProvider: PreferenceProvider) {

    /**
     * Deletes all cache values by clearing shared preferences for [name]
     */
    @SuppressLint("ApplySharedPref")
    fun clearPreferences(name: String) {
        // Uses commit so the clear is finished before returning; this blocks the calling thread,
        // hence the lint suppression.
        preferenceProvider.getSharedPreferences(name).edit().clear().commit()
    }

    /**
     * Opens a [SecureCache] for accessing the shared preferences [name]
     * @return [SecureCache] class for interacting with cache
     */
    fun openCache(name: String) =
        SecureCache(preferenceProvider.getSharedPreferences(name))
}
