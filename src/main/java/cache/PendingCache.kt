/*
 * Holds queued changes in memory only, in order of insertion; removing an id drops every entry for
 * that id.
 */
package cache

import com.zennetec.sdk.utils.Identifiable

class PendingCache<T : Identifiable>() {
    private var elements: MutableList<PendingElement<T>> = ArrayList()

    fun add(element: PendingElement<T>) {
        elements.add(element)
    }

    fun removeById(id: String): Boolean =
        elements.removeIf {
            it.elementId == id
        }

    fun clear() {
        elements.clear()
    }
}
