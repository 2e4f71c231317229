/*
 * Keeps elements in three places: a list published as LiveData, a persistent store, and a queue of
 * pending changes. Add, update and remove change the visible list at once and queue a pending
 * entry, inside a Completable that runs only when subscribed. The response handlers then
 * reconcile: they save confirmed elements, drop pending entries, or undo or drop local changes
 * after a failure.
 */
package cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache.PendingElement.PendingStatus
import com.zennetec.sdk.utils.Identifiable
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.concurrent.CopyOnWriteArrayList

class CacheManager<T : Identifiable>(
    private val persistentCache: PersistentCache<T>,
    private val pendingCache: PendingCache<T>,
) {
    /**
     * Mutators edit the list held here in place and post it again so that observers are told of
     * each change.
     */
    private val liveList = MutableLiveData<CopyOnWriteArrayList<T>>()
    /**
     * Read once from the persistent store when the manager is built, so construction reads
     * preferences on the calling thread.
     */
    private val initialList = CopyOnWriteArrayList(persistentCache.loadAll())

    init {
        // postValue delivers later on the main thread, so until then value is null,
        // currentList() falls back to the loaded list and snapshot() to an empty list.
        liveList.postValue(initialList)
    }

    // region ADD
    private fun addLocal(element: T) {
        val localCopy = currentList()
        localCopy.add(element)
        liveList.postValue(localCopy)
    }

    /**
     * The visible list changes before the pending entry is queued, on whatever scheduler the
     * subscriber uses.
     */
    fun addAsync(element: T): Completable =
        Completable.fromCallable {
            addLocal(element)
            pendingCache.add(PendingElement(element, PendingStatus.ADD))
        }
    // endregion

    // region REMOVE

    fun removeAsync(element: T): Completable =
        Completable.fromCallable {
            removeById(element.id)
            pendingCache.add(PendingElement(element, PendingStatus.REMOVE))
        }

    private fun removeById(elementId: String) {
        val localCopy = currentList()
        val removedId = elementId
        // Drops every element with this id; an id that is not present leaves the list as it was,
        // but it is still posted.
        localCopy.removeIf { it.id == removedId }
        liveList.postValue(localCopy)
    }
    // endregion

    // region UPDATE
    fun updateLocal(updatedElement: T) {
        val localCopy = currentList()
        val updatedId = updatedElement.id
        // Removing and then adding moves the element to the end of the list; an id that is not
        // present makes this a plain add.
        localCopy.removeIf { it.id == updatedId }
        localCopy.add(updatedElement)
        liveList.postValue(localCopy)
    }

    fun updateAsync(element: T): Completable =
        Completable.fromCallable {
            updateLocal(element)
            pendingCache.add(PendingElement(element, PendingStatus.UPDATE))
        }
    // endregion

    // region CLEAR
    fun clearAll() {
        val localCopy = currentList()
        localCopy.clear()
        liveList.postValue(localCopy)
        clearPending()
        clearPersistent()
    }
    // endregion

    // region GET
    fun findById(elementId: String): T? = snapshot().firstOrNull { it.id == elementId }

    /**
     * Until the first posted value arrives, edits go to the loaded list, which the pending post
     * also carries.
     */
    private fun currentList(): CopyOnWriteArrayList<T> = liveList.value ?: initialList

    fun snapshot(): List<T> = liveList.value ?: ArrayList()

    /**
     * The cast holds because CopyOnWriteArrayList is a MutableList.
     */
    fun asLiveData(): LiveData<MutableList<T>?> = liveList as LiveData<MutableList<T>?>
    // endregion

    // region MISC
    fun replaceAll(list: List<T>) {
        // clearAll first wipes pending and persistent entries; an empty list then stays unsaved
        // because saveAll returns early.
        clearAll()
        persistentCache.saveAll(list)
        liveList.postValue(CopyOnWriteArrayList(list))
    }

    /**
     * Compares counts only: three listed and three stored entries gives true even if the ids
     * differ, and a null value gives false.
     */
    fun isSynced(): Boolean = liveList.value?.size == persistentCache.count()
    // endregion

    // region RESPONSES
    fun replacePending(
        element: T,
        pendingId: String,
    ) {
        val localCopy = currentList()
        // The server element takes the place of the temporary entry, for example at index 2; if
        // that id is missing, it is appended.
        val index = localCopy.indexOfFirst { it.id == pendingId }
        if (index == -1) {
            localCopy.add(element)
        } else {
            localCopy[index] = element
        }
        liveList.postValue(localCopy)

        persistentCache.save(element)
        pendingCache.removeById(pendingId)
    }

    fun removeCompleted(elementId: String) {
        // The local list already lacks this element after removeAsync, so only the stores change.
        persistentCache.removeById(elementId)
        pendingCache.removeById(elementId)
    }

    fun commitUpdate(element: T) {
        // Saving under the same id would overwrite anyway; removing first leaves the key absent
        // between the two applies.
        persistentCache.removeById(element.id)
        persistentCache.save(element)
        pendingCache.removeById(element.id)
    }

    fun discardPending(elementPendingId: String) {
        removeById(elementPendingId)
        pendingCache.removeById(elementPendingId)
    }

    fun onRemoveFailed(
        elementToRemove: T,
        t: Throwable?,
    ) {
        // An HttpException with 400, 410 or 500 drops the stored copy; any other error, such as
        // 404, appends the element to the list again.
        if (isRetryableError(t)) {
            persistentCache.removeById(elementToRemove.id)
        } else {
            addLocal(elementToRemove)
        }
        pendingCache.removeById(elementToRemove.id)
    }

    fun onUpdateFailed(
        elementBeforeUpdate: T,
        t: Throwable?,
    ) {
        // A 400, 410 or 500 drops the element from the list and the store; any other error puts
        // back the earlier version, at the end of the list.
        if (isRetryableError(t)) {
            removeById(elementBeforeUpdate.id)
            persistentCache.removeById(elementBeforeUpdate.id)
        } else {
            updateLocal(elementBeforeUpdate)
        }
        pendingCache.removeById(elementBeforeUpdate.id)
    }
    // endregion

    // region CACHE METHODS
    fun clearPending() {
        pendingCache.clear()
    }

    fun clearPersistent() {
        persistentCache.clear()
    }
    // endregion

    companion object {
        /**
         * A null throwable or any non-HTTP throwable gives false.
         */
        fun isRetryableError(t: Throwable?): Boolean =
            when (t) {
                is HttpException -> t.code() == HttpURLConnection.HTTP_BAD_REQUEST || t.code() == HttpURLConnection.HTTP_GONE || t.code() == HttpURLConnection.HTTP_INTERNAL_ERROR
                else -> false
            }
    }
}
