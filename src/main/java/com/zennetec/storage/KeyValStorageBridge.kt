/*
 * Gives page scripts a string key-value store under the bridge name "keyValStorage", kept in one
 * private SharedPreferences file. Writes go through apply, so they are saved asynchronously, yet
 * reads in this process see them at once.
 */
package com.zennetec.storage

import android.content.Context
import android.webkit.JavascriptInterface
import com.zennetec.sdk.scripts.JsBridge
import javax.inject.Inject

/**
 * A small persistent key-value store for the mobile client scripts (string values, like the
 * browser's localStorage).
 */
class KeyValStorageBridge @Inject constructor(context: Context) : JsBridge {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val name: String
        get() = "keyValStorage"

    @JavascriptInterface
    fun getItem(key: String): String? = preferences.getString(key, null)

    @JavascriptInterface
    fun setItem(key: String, value: String?) {
        // A null value removes the key, as SharedPreferences treats putString with null.
        preferences.edit().putString(key, value).apply()
    }

    @JavascriptInterface
    fun removeItem(key: String) {
        preferences.edit().remove(key).apply()
    }

    @JavascriptInterface
    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "script_key_val_storage"
    }
}
