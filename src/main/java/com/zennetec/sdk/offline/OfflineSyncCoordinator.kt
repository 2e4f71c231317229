/*
 * Stores documents in the offline database as pending entries, and forwards activity streams and
 * documents to the MobileScriptRepository. cacheDocument post-processes the document through the
 * script repository when the API version supports multiple app JS versions. It derives the cache
 * key from the unprocessed JSON and inserts the processed content under that key. The forwarding
 * calls only start a subscription and keep nothing from it.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.scripts.MobileScriptRepository
import entities.OfflineDocumentEntity
import javax.inject.Inject
import javax.inject.Provider

class OfflineSyncCoordinator @Inject constructor(
    private val offlineDatabase: OfflineDatabase,
    private val apiVersionProvider: Provider<ApiVersion>,
    private val mobileScriptClient: MobileScriptRepository
) {
    fun cacheDocument(documentJson: JsonElement): String? {
        val processedContent = if (apiVersionProvider.get().isMultipleAppJsVersionsSupported()) {
            transformDocument(documentJson)
        } else documentJson

        // The key comes from documentJson, not processedContent; when no key can be found, nothing
        // is stored and null is returned.
        return extractCacheKey(documentJson)?.let {
            storeDocument(it, processedContent)
            return it
        }
    }

    fun saveActivityStream(activitySteam: JsonElement) {
        mobileScriptClient.postActivityStream(activitySteam).subscribe()
    }

    fun saveDocuments(documentsData: JsonElement) {
        mobileScriptClient.postDocuments(documentsData).subscribe()
    }

    // Uses "CacheKey" if present, otherwise "Id", overridden by a redirected document id when one is set
    private fun extractCacheKey(jsonElement: JsonElement): String? {
        if (jsonElement !is JsonObject) return null
        // For example, {"Id":"a","RedirectedDocumentId":"b"} yields "b", while
        // {"CacheKey":"k","redirectedDocumentId":"b"} yields "k", because the redirect is checked
        // only in the Id branch.
        return jsonElement.get("CacheKey")?.asNullableString() ?: jsonElement.get("Id")
            ?.asNullableString()?.let { cacheId ->
                val redirectedId =
                    jsonElement.get("redirectedDocumentId") ?: jsonElement["RedirectedDocumentId"]
                redirectedId?.asNullableString() ?: cacheId
            }
    }

    private fun transformDocument(documentJson: JsonElement): JsonElement = try {
        // blockingGet holds the calling thread until the script result arrives; any exception
        // falls back to the original document.
        mobileScriptClient.postProcessDocument(documentJson).blockingGet()
    } catch (_: Exception) {
        documentJson
    }

    private fun storeDocument(id: String, jsonElement: JsonElement) {
        // Each entry is stored with isPending set to true, and the JSON is kept in its string
        // form.
        offlineDatabase.offlineDao.insertSyncEntry(
            OfflineDocumentEntity(
                id = id, documentJson = jsonElement.toString(), isPending = true
            )
        )
    }

    /** The string value, or null for a JSON null. */
    private fun JsonElement.asNullableString(): String? = if (isJsonNull) null else asString
}
