/*
 * Stores the environment login status in preferences as a Gson JSON string and reads it back.
 */
package com.zennetec.mobilesky.ui.environments

import com.google.gson.Gson
import com.zennetec.mobilesky.utils.AppPreferences
import javax.inject.Inject
import kotlin.text.isBlank
import timber.log.Timber

class EnvironmentLoginStatusCacheRepository @Inject constructor(
    private val preferences: AppPreferences,
    private val gson: Gson
) {

    fun loadCache(): EnvironmentLoginStatus? {
        return try {
            // A null or malformed stored value throws and is logged, and a blank one is skipped;
            // either way the result is null.
            val value = preferences.environmentLoginStatus!!
            if (value.isBlank()) null else gson.fromJson(value, EnvironmentLoginStatus::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun saveCache(environmentLoginStatusCache: EnvironmentLoginStatus) {
        preferences.environmentLoginStatus = gson.toJson(environmentLoginStatusCache)
    }
}
