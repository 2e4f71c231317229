package app.storage.secure

import android.content.SharedPreferences

import kotlinx.coroutines.withContext

/**
 * Provides cache access to the given shared preferences
 */
class SecureCache(private val preferences: SharedPreferences) {

    companion object {
        private val nullString: String? = null
    }

    /**
     * Returns the string stored for [key] or null
     */
    suspend fun getString(key: String?): String? = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // A missing key and a stored null both come back as null.
        nullIfEqual(preferences.getString(key, nullString), nullString)
    }

    /**
     * Returns whether worked
     * Saves [value] in the secure cache for [key].
     */
    suspend fun saveString(key: String?, value: String?): Boolean = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // commit writes synchronously and reports success, which is why this runs off the caller's
        // context.
        preferences.edit().putString(key, value).commit()
    }

    /**
     * Returns whether worked
     * Saves an [Int] [value] to the cache for [key].
     */
    suspend fun saveInt(key: String?, value: Int): Boolean = withContext(kotlinx.coroutines.Dispatchers.IO) {
        preferences.edit().putInt(key, value).commit()
    }

    /**
     * Deletes the key from the cache if it exists. Returns status of the cache being cleared.
     * Will return true if no such key exists in the cache
     */
    suspend fun delete(key: String?): Boolean = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // Removing an absent key still commits successfully and returns true.
        preferences.edit().remove(key).commit()
    }

    /**
     * Returns [Boolean] for value stored in [preferences].
     * Returns null if no valid value is stored for [key].
     */
    suspend fun getBoolean(key: String?): Boolean? = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // Booleans are stored as ints, with -1 meaning missing; any value other than 0 or 1 also
        // reads as null, for example 2.
        nullIfEqual(preferences.getInt(key, -1), -1)?.let(::intToBoolean)
    }

    /**
     * Writes [value] to [preferences].
     * Returns status of write operation.
     */
    suspend fun saveBoolean(key: String?, value: Boolean): Boolean = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // Stored as 1 or 0 so getBoolean can tell a missing key apart through the -1 default.
        preferences.edit().putInt(key, booleanToInt(value)).commit()
    }

    private fun <T> nullIfEqual(value: T?, nullIfItemIs: T?): T? {
        // A null value always maps to null, whatever the sentinel.
        return if (nullIfItemIs == value || value == null) {
            null
        } else {
            value
        }
    }

    private fun intToBoolean(int: Int): Boolean? {
        return when (int) {
            1 -> true
            0 -> false
            else -> null
        }
    }

    private fun booleanToInt(bool: Boolean): Int {
        return when (bool) {
            true -> 1
            false -> 0
        }
    }
}
