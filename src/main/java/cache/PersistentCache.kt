/*
 * Stores each element as a JSON string in a SharedPreferences file, keyed by its id, so saving the
 * same id again overwrites it. The file is opened lazily on first use. Writes use apply, which
 * updates memory at once and writes to disk in the background.
 */
package cache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.storage.PreferenceProvider

open class PersistentCache<T : Identifiable>(
    preferenceProvider: PreferenceProvider,
    private val prefsFileName: String,
    private val elementClass: Class<T>,
) {
    private val preferences: Lazy<SharedPreferences> =
        lazy {
            preferenceProvider.getSharedPreferences(prefsFileName)
        }

    private var gson: Gson = Gson()

    private fun serialize(element: T): String =
        gson.toJson(
            element,
            elementClass,
        )

    private fun deserialize(elementAsJson: String): T =
        gson.fromJson(
            elementAsJson,
            elementClass,
        )

    private fun getPreferences(): SharedPreferences = preferences.value

    /**
     * Entries that are not strings are skipped, and the order follows the preferences map, not the
     * order of saving.
     */
    fun loadAll(): List<T> =
        getPreferences()
            .all.values
            .filterIsInstance<String>()
            .map {
                deserialize(it)
            }.toList()

    fun saveAll(elements: List<T>) {
        if (elements.isEmpty()) {
            return
        }

        val editor = getPreferences().edit()
        elements.forEach {
            editor.putString(it.id, serialize(it))
        }
        editor.apply()
    }

    fun save(element: T) {
        getPreferences().edit().putString(element.id, serialize(element)).apply()
    }

    fun clear() {
        getPreferences().edit().clear().apply()
    }

    /**
     * Counts every key, including entries that loadAll skips.
     */
    fun count(): Int = getPreferences().all.size

    fun removeById(id: String) {
        getPreferences().edit().remove(id).apply()
    }
}
