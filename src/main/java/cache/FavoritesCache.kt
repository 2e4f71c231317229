package cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.sdk.utils.Identifiable
import io.reactivex.rxjava3.core.Completable

/**
 * The cache of the favorites, in the terms of the favorites repository: local changes show at
 * once and are kept pending until the server answers; the answer commits them, a failure rolls
 * them back. Works on a [CacheManager] (memory list, persistent cache, pending changes).
 */
class FavoritesCache<T : Identifiable>(
    private val cacheManager: CacheManager<T>,
) {
    /** The current favorites; an empty list before the first load. */
    fun observeFavorites(): LiveData<List<T>> = cacheManager.asLiveData().map { it.orEmpty() }

    fun addFavorite(favorite: T): Completable = cacheManager.addAsync(favorite)

    /** A local change the server is not told about (e.g. the last used date): kept at once. */
    fun updateFavorite(favorite: T) {
        cacheManager.updateLocal(favorite)
        cacheManager.commitUpdate(favorite)
    }

    fun removeFavorite(favorite: T): Completable = cacheManager.removeAsync(favorite)

    fun findById(favoriteId: String): T? = cacheManager.findById(favoriteId)

    fun renameFavorite(favorite: T): Completable = cacheManager.updateAsync(favorite)

    fun getAll(): List<T> = cacheManager.snapshot()

    fun hasEntries(): Boolean = cacheManager.snapshot().isNotEmpty()

    fun replaceAll(favorites: List<T>) = cacheManager.replaceAll(favorites)

    /** The server added the favorite: its model replaces the local one with the temporary id. */
    fun replaceTempFavorite(favorite: T, tempId: String) = cacheManager.replacePending(favorite, tempId)

    /** The server did not add the favorite: the local one with the temporary id goes. */
    fun removeTempFavorite(tempId: String) = cacheManager.discardPending(tempId)

    /** The server removed the favorite. */
    fun removeById(favoriteId: String) = cacheManager.removeCompleted(favoriteId)

    fun rollbackRemove(favorite: T, error: Throwable?) = cacheManager.onRemoveFailed(favorite, error)

    /** The server renamed the favorite. */
    fun renameInCache(favorite: T) = cacheManager.commitUpdate(favorite)

    fun rollbackRename(favoriteBeforeRename: T, error: Throwable?) =
        cacheManager.onUpdateFailed(favoriteBeforeRename, error)

    fun clear() = cacheManager.clearAll()
}
