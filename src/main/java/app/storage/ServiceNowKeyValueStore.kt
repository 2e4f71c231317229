package app.storage

import com.zennetec.sdk.RestClient
import com.zennetec.storage.StorageNamespace

/**
 * Provides persistence calls to the ServiceNow key value store.
 * @see KeyValueStore
 */
class ServiceNowKeyValueStore(private val serviceNow: RestClient) : KeyValueStore {
    companion object {}

    override fun read(key: String): Result<Any?> {
        // runCatching turns any exception from the session store into a failed Result; both reads
        // use the AlriRex namespace.
        return runCatching { serviceNow.sessionStore.openReader(StorageNamespace.AlriRex.toString(), key) }
    }

    override fun readFallback(key: String): Result<Any?> {
        // Same namespace as read, so a fallback lookup addresses the same key space.
        return runCatching { serviceNow.sessionStore.openOutputStream(StorageNamespace.AlriRex.toString(), key) }
    }
}
