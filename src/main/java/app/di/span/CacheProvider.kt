package app.di.span

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Named small key-value caches, each kept in its own private preferences file; removing a cache
 * deletes the file.
 */
class CacheProvider @Inject constructor(private val context: Context) {

    fun getCache(name: String): Cache? = Cache(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    fun removeCache(name: String) {
        context.deleteSharedPreferences(name)
    }

    class Cache(private val preferences: SharedPreferences) {
        fun getBoolean(key: String): Boolean? =
            if (preferences.contains(key)) preferences.getBoolean(key, false) else null

        fun putBoolean(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }

        fun getLong(key: String): Long? =
            if (preferences.contains(key)) preferences.getLong(key, 0L) else null

        fun putLong(key: String, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }

        fun getString(key: String): String? = preferences.getString(key, null)

        fun putString(key: String, value: String) {
            preferences.edit().putString(key, value).apply()
        }
    }
}
