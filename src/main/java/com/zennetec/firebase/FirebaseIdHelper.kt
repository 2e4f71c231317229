package com.zennetec.firebase

import android.content.Context
import java.util.UUID
import javax.inject.Inject

/**
 * The installation id of the app: made once, on first use, and kept in the app's preferences
 * until the app's data is cleared. It names the device to the storage component and to adaptive
 * authentication.
 */
class FirebaseIdHelper @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Synchronized
    fun getFirebaseId(): String {
        preferences.getString(KEY_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_ID, id).apply()
        return id
    }

    companion object {
        private const val PREFERENCES = "firebase_id"
        private const val KEY_ID = "installation_id"
    }
}
