/*
 * Moves the preferences of one namespace out of the default store into the store of an
 * environment, through a PreferenceHost that opens the stores and wraps them as SharedPreferences.
 * migrate reads every entry of the old namespace, copies it into the new one and then clears the
 * old one. A second call for the same namespace therefore finds nothing and just returns the
 * environment preferences.
 */
package com.zennetec.storage

import android.content.SharedPreferences
import logging.Logging

class OfflineModeTracker(private val preferenceProvider: PreferenceHost) {

    interface PreferenceHost {
        fun createSharedPreferences(preferenceDao: PreferenceDao, nameSpace: String): SharedPreferences
        fun getDefaultDao(): PreferenceDao
        fun getDaoForUrl(environmentUrl: String?): PreferenceDao
        fun getState(): EnvironmentSelection
    }

    fun migrate(nameSpace: String, environmentUrl: String?): SharedPreferences {
        Logging.instance.tagged("InstanceDataMigration").info("Namespace: $nameSpace, Instance state: ${preferenceProvider.getState()}")
        val oldSharedPrefs = preferenceProvider.createSharedPreferences(preferenceProvider.getDefaultDao(), nameSpace)
        val newSharedPrefs = preferenceProvider.createSharedPreferences(preferenceProvider.getDaoForUrl(environmentUrl), nameSpace)
        val pref = oldSharedPrefs.all

        if (pref.isNotEmpty()) {
            val editor = newSharedPrefs.edit()
            // Only Boolean, String, Int, Float, Long and Set values are copied, and a Set is cast
            // to a set of strings.
            for ((key, value) in oldSharedPrefs.all) {
                Logging.instance.tagged("InstanceDataMigration").info("Migrating Name space $nameSpace.... key: $key")

                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    is Set<*> -> editor.putStringSet(key, value as MutableSet<String>)
                }
            }
            editor.apply()
            oldSharedPrefs.edit().clear().apply()
        }
        return newSharedPrefs
    }
}
