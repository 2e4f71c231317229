package com.zennetec.mobilesky.ui.environments

import com.google.gson.Gson
import com.zennetec.mobilesky.utils.AppPreferences
import oy.a_2
import w10.q0

class EnvironmentLoginStatusCacheRepository @a_2 constructor(
    private val preferences: AppPreferences,
    private val gson: Gson
) {

    /**
     * Returns null when nothing is stored, when the stored text is blank per q0, or when reading
     * or parsing throws; the failure is logged, never rethrown.
     */
    fun loadCache(): EnvironmentLoginStatus? {
        return try {
            // A null preference throws here and lands in the catch, so it also yields null.
            val value = preferences.environmentLoginStatus!!
            if (value.q0()) null else gson.fromJson(value, EnvironmentLoginStatus::class.java)
        } catch (e: Exception) {
            l70.a_2.a.e(e)
            null
        }
    }

    fun saveCache(environmentLoginStatusCache: EnvironmentLoginStatus) {
        preferences.environmentLoginStatus = gson.toJson(environmentLoginStatusCache)
    }
}
