/*
 * Pairs an element with the kind of change queued for it, and exposes that element's id.
 */
package cache

import com.zennetec.sdk.utils.Identifiable

class PendingElement<T : Identifiable>(
    private val element: T,
    private var status: PendingStatus,
) {
    val elementId: String
        get() = element.id

    enum class PendingStatus {
        NOT_SET,
        ADD,
        UPDATE,
        REMOVE
    }
}
