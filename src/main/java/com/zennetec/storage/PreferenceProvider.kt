/*
 * Supplies SharedPreferences by name, with a variant that also takes an environmentUrl.
 */
package com.zennetec.storage

import android.content.SharedPreferences

interface PreferenceProvider {
    fun getSharedPreferences(name: String): SharedPreferences
    fun getEnvironmentPreferences(name: String, environmentUrl: String): SharedPreferences
}
