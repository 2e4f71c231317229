/*
 * Rewrites the stored offline JSON so that entity references inside it are resolved against the
 * downloaded entity store. replaceEntityPlaceholders is the entry point: it returns at once when
 * the store holds no files, and otherwise rewrites the user-client metadata, then each stored feed
 * document, then each attachment document, in that order. Each step parses the JSON with Gson,
 * passes the tree through entityProcessor.resolveReferences with offlineEntityRepository as the
 * lookup, and writes the serialized result back through the same DAO. The first two steps block on
 * the DAO; the last does its writes inside a subscriber.
 */
package com.zennetec.sdk.offline

import androidx.core.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.offline.db.OfflineDocumentDao
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class EntityPlaceholderReplacer @Inject constructor(
    offlineDatabase: OfflineDatabase,
    private val gson: Gson,
    private val entityProcessor: EntityProcessor,
    private val offlineEntityRepository: OfflineEntityRepository
) {
    /**
     * Taken once from the database at construction and shared by every rewrite step below.
     */
    val offlineDao: OfflineDocumentDao = offlineDatabase.offlineDao

    /**
     * Emits one pair per key from observeAttachments(true): the key and the JSON that
     * readJsonElement returns for it. The read happens inside map, so it runs on whichever thread
     * drives the subscription.
     */
    private fun loadEntityPairs(): Observable<Pair<String, JsonElement>> =
            offlineDao.observeAttachments(true)
                .flattenAsObservable { it }
                .map {
                    Pair(
                            it,
                            offlineDao.readJsonElement(
                                    it,
                                    gson,
                                    true
                            )
                    )
                }

    private fun replaceAlpFeedPlaceholders() {
        // blockingGet waits on the calling thread until the full document list is loaded, before
        // any rewrite starts.
        val documentModels = offlineDao.observeDocuments(true).blockingGet()
        for (document in documentModels) {
            // A document whose stored json parses to null is left as it is and the remaining
            // documents are still rewritten.
            val json = gson.fromJson(document.feedJson, JsonElement::class.java) ?: continue
            val feedJson =
                    entityProcessor.resolveReferences(json, offlineEntityRepository).toString()
            // The copy keeps every other field of the stored model and changes only feedJson.
            offlineDao.insertDocument(document.copy(feedJson = feedJson))
        }
    }

    private fun replaceDocumentPlaceholders() {
        loadEntityPairs()
            .subscribe {
                val placeholder = it.first
                val documentJson = it.second
                // A pair that lacks either part is skipped, and nothing is written for that key.
                if (placeholder != null && documentJson != null) {
                    val replaced =
                            entityProcessor.resolveReferences(documentJson, offlineEntityRepository).toString()
                    // The resolved JSON is written back under the same key it was read from.
                    offlineDao.updateField(
                            placeholder,
                            replaced,
                            true
                    )
                }
            }
    }

    private fun replaceUserClientPlaceholders() {
        // When there is no metadata row, this step writes nothing.
        val userClientDatabaseModel = offlineDao.getMetadataDao(true)
        if (userClientDatabaseModel != null) {
            val json = gson.fromJson(
                    userClientDatabaseModel.userClientJson, JsonElement::class.java
            ) ?: return
            val userClientJson =
                    entityProcessor.resolveReferences(json, offlineEntityRepository).toString()
            offlineDao.insertMetadata(userClientDatabaseModel.copy(userClientJson = userClientJson))
        }
    }

    fun replaceEntityPlaceholders() {
        fun logger() = Timber.Forest

        // An empty entity store leaves nothing to resolve against, so none of the stored JSON is
        // read or rewritten.
        if (offlineEntityRepository.isEmpty()) {
            return
        }
        logger().d("Replacing entity placeholders for UserClient")
        replaceUserClientPlaceholders()

        logger().d("Replacing entity placeholders for ALP feeds")
        replaceAlpFeedPlaceholders()

        logger().d("Replacing entity placeholders for Documents")
        replaceDocumentPlaceholders()
    }
}
