/*
 * Caches popups as Gson JSON strings in a named preference store, one entry per popup under a
 * fixed prefix plus its id. Reads scan the prefix, removals work key by key, and writes use apply,
 * so they persist asynchronously.
 */
package app.environment

import com.google.gson.Gson
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PopupsCache @Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val environmentUrl: String,
    val gson: Gson
) : NamedPreferences(
    preferenceProvider,
    "popups_cache",
    environmentUrl
) {

    companion object {
        private const val POPUP_ITEM_MODEL_PREFERENCE_PREFIX = "popup_item_model_"
    }

    /**
     * Scans every stored preference, keeps non-null values under the prefix, decodes each JSON
     * string and pairs it with the id read from the JSON rather than from the key.
     */
    fun getAllPopups(): Single<List<Pair<String, PopupCacheEntity>>> = rxSingle {
        sharedPreferences.all.entries.filter {
            it.key.startsWith(POPUP_ITEM_MODEL_PREFERENCE_PREFIX) && it.value != null
        }.map {
            val itemModel = gson.fromJson((it.value as String), PopupCacheEntity::class.java)
            itemModel.id to itemModel
        }
    }

    /**
     * Each listed id is removed by its own Completable; an empty cache completes at once.
     */
    fun removeAllPopups() = getAllPopups()
        .flatMapObservable { Observable.fromIterable(it) }
        .flatMapCompletable { removePopup(it.first) }

    fun savePopup(popupCacheEntity: PopupCacheEntity) {
        sharedPreferences.edit()
            .putString("$POPUP_ITEM_MODEL_PREFERENCE_PREFIX${popupCacheEntity.id}", gson.toJson(popupCacheEntity))
            .apply()
    }

    fun removePopup(id: String) = Completable.fromAction {
        // Removing an id that was never saved does nothing.
        if (sharedPreferences.contains("$POPUP_ITEM_MODEL_PREFERENCE_PREFIX$id")) {
            sharedPreferences.edit().remove("$POPUP_ITEM_MODEL_PREFERENCE_PREFIX$id").apply()
        }
    }
}
